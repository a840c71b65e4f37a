// Stand-in for the ad service SDK's loaders (not rebuilt here): each ad is a placeholder view, shown at once.
package com.ralterix.android.ad.core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object AdLoaders {
    /** Shows a feed ad in [container], then calls [onShown]. */
    fun showFeedAd(activity: Activity, container: ViewGroup, onShown: () -> Unit) {
        container.addView(placeholderAd(activity))
        onShown()
    }

    /** Renders an ad into [container]; calls [onLoaded] with it and its size, then [onShown]. Never fails. */
    fun loadAd(
        activity: Activity,
        container: ViewGroup,
        onShown: () -> Unit,
        onLoaded: (LoadedAd, Int, Int) -> Unit,
        @Suppress("UNUSED_PARAMETER") onFailed: () -> Unit
    ) {
        val view = placeholderAd(activity)
        container.addView(view)
        onLoaded(LoadedAd(view), container.width, container.height)
        onShown()
    }

    /** Shows [ad] (or a new placeholder when it has no view) in [container]; the ad is then used up, so [onClosed] follows at once. */
    fun showAd(activity: Activity, container: ViewGroup, ad: LoadedAd, onClosed: () -> Unit) {
        container.addView(ad.adView ?: placeholderAd(activity))
        onClosed()
    }
}

/** Shows an ad in [container]. */
fun loadAdInto(activity: Activity, container: ViewGroup) {
    container.addView(placeholderAd(activity))
}

/** The placeholder ad: the word "广告" on light grey. */
internal fun placeholderAd(context: Context): View = TextView(context).apply {
    text = "广告"
    gravity = Gravity.CENTER
    setBackgroundColor(Color.LTGRAY)
    setPadding(24, 24, 24, 24)
}
