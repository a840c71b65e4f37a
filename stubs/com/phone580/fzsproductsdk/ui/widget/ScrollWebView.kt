// Stand-in for the fzs product SDK's scroll-aware WebView (outside code no registry serves): a plain WebView.
package com.phone580.fzsproductsdk.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ScrollWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
