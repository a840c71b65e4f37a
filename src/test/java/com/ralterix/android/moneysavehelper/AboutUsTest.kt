/*
 * Drives AboutUsActivity under Robolectric. It checks the version label for each mode flag and the
 * filing line that appears only after the server answers. It checks the pages opened by the
 * agreement and report entries. It checks that logout and cancellation confirm in a dialog, wait
 * for the server, then return to the main screen with a toast.
 */
package com.ralterix.android.moneysavehelper

import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.moneysavehelper.ui.MainActivity
import com.ralterix.android.moneysavehelper.ui.SimpleBrowserActivity
import com.ralterix.android.moneysavehelper.ui.screen.AboutUsActivity
import com.ralterix.android.moneysavehelper.ui.screen.UserReportActivity
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

class AboutUsTest : AppTest() {
    private fun open() = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()

    /**
     * Clicks the view and returns the next activity the screen started, or null when the click
     * started none.
     */
    private fun AboutUsActivity.tap(id: Int): Intent? {
        findViewById<View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    private fun assertPage(i: Intent?, url: String, title: String) {
        assertEquals(SimpleBrowserActivity::class.java.name, i!!.component!!.className)
        assertEquals(url to title, i.getStringExtra("url") to i.getStringExtra("title"))
    }

    @Test
    fun versionLabelPerMode() {
        // The channel value appears in every expected label.
        settings.set("channel", "a")
        mapOf(
            "" to "版本号:1.0.0 a stub",
            "isReportEnabled" to "1.0.0 a stub",
            "isServiceAgreementMode" to "版本号：v1.0.0 a stub",
            "isUserAgreementMode" to "版本号：v1.0.0 a stub",
            "isChannelFirstMode" to "a v1.0.0 stub",
            "isShortVersionMode" to "v1.0.0 a stub",
            "isVersionLabelMode" to "版本号：1.0.0 a stub",
        ).forEach { (flag, label) ->
            settings.set(flag, true)
            // Each flag is turned on alone, checked on a freshly opened screen and turned off
            // again, so the cases never stack.
            assertEquals(flag, label, open().findViewById<TextView>(R.id.tv_version).text)
            settings.set(flag, false)
        }
    }

    @Test
    fun filingLineFromServerOpensItsLink() {
        // ServerSocket(0) takes a free port and closes it at once. The base URL then points at a
        // port nothing listens on, and the request fails.
        settings.set("server.baseUrl", "http://localhost:" + ServerSocket(0).use { it.localPort })
        val down = open()
        // The request counts as finished once the activity's lifecycle scope has no child jobs
        // left.
        waitFor { down.lifecycleScope.coroutineContext[Job]!!.children.none() }
        assertEquals(View.GONE, down.findViewById<View>(R.id.extra_info_layout).visibility)

        startServer()
        val a = open()
        val line = a.findViewById<ViewGroup>(R.id.extra_info_layout)
        waitFor { line.visibility == View.VISIBLE }
        assertTrue(visibleTexts(line).single().contains("ICP"))
        assertPage(a.tap(R.id.extra_info_layout), "https://beian.miit.gov.cn/", "APP备案查询")
    }

    @Test
    fun reportAndAgreementModeEntriesOpenPages() {
        // With isAgreementMode, the logout and cancellation entries open the agreement and privacy
        // pages instead of ending the session.
        settings.set("isAgreementMode", true)
        val a = open()
        val agreement = settings.string("agreementUrl")
        val privacy = settings.string("privacyUrl")
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.layout_account).visibility)
        assertPage(a.tap(R.id.tv_logout), agreement, "用户协议")
        assertPage(a.tap(R.id.tv_cancel_account), privacy, "隐私政策")
        // isAgreementMode stays on here. The privacy title expected from the report entries
        // differs from the one checked above.
        settings.set("isReportEnabled", true)
        val r = open()
        assertPage(r.tap(R.id.Q0), agreement, "用户协议")
        assertPage(r.tap(R.id.P0), privacy, "隐私协议")
        assertEquals(UserReportActivity::class.java.name, r.tap(R.id.R0)!!.component!!.className)
    }

    @Test
    fun logoutOrCancellationAsksThenGoesToMain() {
        startServer()
        val app = RuntimeEnvironment.getApplication() as App
        // Each round logs in again because the round before ended the session.
        for ((button, done) in listOf(R.id.tv_logout to "退出成功！", R.id.tv_cancel_account to "注销成功！")) {
            logIn()
            val a = open()
            assertEquals(View.VISIBLE, a.findViewById<View>(R.id.layout_account).visibility)
            assertTrue(listOf(R.id.Q0, R.id.P0, R.id.R0).all { a.findViewById<View>(it).visibility == View.GONE })
            // The click starts no activity; it only opens the confirmation dialog.
            assertNull(a.tap(button))
            assertTrue(app.isLogin)
            whileServerSilent {
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
                ShadowLooper.idleMainLooper()
                assertTrue(app.isLogin) // the screen goes on while the server has not answered
            }
            waitFor { !app.isLogin }
            // Only after the session ended does the screen start MainActivity and show the round's
            // toast.
            assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
            assertEquals(done, ShadowToast.getTextOfLatestToast())
            assertFalse(app.isLoggedIn)
        }
    }
}
