package com.ralterix.android.ad.utils

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/** Status bar styling for the screens, through ImmersionBar. */
object StatusBarHelper {
    /** Transparent status bar, content drawn under it. */
    fun setTransparent(activity: Activity) = ImmersionBar.with(activity).transparentStatusBar().init()

    /** Transparent status bar with dark icons, for screens with a light title bar. */
    fun initStatusBar(activity: Activity) =
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true).init()

    /** White status bar with dark icons; the content starts below it. */
    fun setupStatusBar(activity: Activity) =
        ImmersionBar.with(activity).statusBarColor(android.R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init()

    /** Same as [setTransparent] (first half of the login screen's styling). */
    fun h(activity: Activity) = setTransparent(activity)

    /** Dark status bar icons (second half of the login screen's styling). */
    fun k(activity: Activity) = ImmersionBar.with(activity).statusBarDarkFont(true).init()
}
