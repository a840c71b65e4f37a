/*
 * Takes the launcher intent from the package manager, so the test follows whatever activity the
 * manifest declares as launcher rather than naming one. That activity is built and its main looper
 * drained, and then the two tab fragments are picked out of its support FragmentManager. The first
 * must show the empty-plan text while the second stays hidden. After the mine tab is tapped, the
 * same second fragment must be shown with its login prompt. The printed decor-view texts only show
 * in the test log what each state looked like.
 */
package com.ralterix.android.moneysavehelper

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.ralterix.android.moneysavehelper.ui.screen.FragmentTabTwo
import com.ralterix.android.moneysavehelper.ui.screen.MoneySavingToolsFragment
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Starts the app from its manifest's launcher, as a phone would, and prints what each tab shows. */
class StartTest : AppTest() {

    @Test
    fun launcherShowsBothTabs() {
        val app = RuntimeEnvironment.getApplication() as App
        // The !! fails the test at once if the manifest declares no launcher activity for the
        // package.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<out Activity>
        // The launcher must be an AppCompatActivity, because supportFragmentManager below exists
        // only there.
        val activity = Robolectric.buildActivity(type, launch).setup().get() as AppCompatActivity
        // Runs work queued during setup, such as pending fragment transactions, before the
        // fragments are listed.
        ShadowLooper.idleMainLooper()
        // Filtering by type skips any other fragments the manager holds. Later lines take the
        // first match as the tools tab and the second as the mine tab, which relies on the order
        // the manager lists them in.
        val tabs = activity.supportFragmentManager.fragments.filter { it is MoneySavingToolsFragment || it is FragmentTabTwo }
        assertEquals(2, tabs.size)

        println("== " + launch.component!!.shortClassName + ", first tab: " + visibleTexts(activity.window.decorView))
        // The same text that ToolsTest expects on the tools tab before any goal is saved.
        assertTrue(visibleTexts(tabs[0].requireView()).contains("暂无计划"))
        // The mine tab already exists but is hidden, so the tabs switch by showing and hiding
        // fragments, not by replacing them.
        assertTrue(tabs[1].isHidden)

        activity.findViewById<android.view.View>(R.id.tab_mine).performClick()
        println("== second tab: " + visibleTexts(activity.window.decorView))
        // The same fragment instance found before the tap is now shown, so tabs[1] is still the
        // view to read.
        assertFalse(tabs[1].isHidden)
        assertTrue(visibleTexts(tabs[1].requireView()).containsAll(listOf("点击登录", "登录享更多福利")))
    }
}
