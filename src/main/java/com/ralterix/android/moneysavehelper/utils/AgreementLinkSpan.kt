/*
 * Makes a stretch of text act as a link to an agreement page, which opens in SimpleBrowserActivity
 * using the widget's context.
 */
package com.ralterix.android.moneysavehelper.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ralterix.android.moneysavehelper.ui.SimpleBrowserActivity

/** A link in [color], without underline, that opens [url] in the in-app browser titled [title]. */
class AgreementLinkSpan(private val url: String, private val color: Int, private val title: String) : ClickableSpan() {

    override fun onClick(widget: View) = SimpleBrowserActivity.start(widget.context, url, title)

    override fun updateDrawState(ds: TextPaint) {
        // Both values are set on every draw, so this color replaces the default link color.
        ds.color = color
        ds.isUnderlineText = false
    }
}
