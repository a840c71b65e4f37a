/*
 * Exercises UserInfoActivity's logout and cancellation in two states. Logged out, confirming the
 * title bar action while the server stays silent must not hold the screen up: nothing starts until
 * the request fails, and then MainActivity is started anyway. Logged in against the stub server,
 * each of two buttons is confirmed in turn. The test then waits for the login flag to drop and
 * checks the toast, the cleared store, and which of two live tokens the server still takes. logIn
 * runs twice per pass, so the older token shows whether other sessions ended too.
 */
package com.ralterix.android.moneysavehelper

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ralterix.android.moneysavehelper.ui.MainActivity
import com.ralterix.android.moneysavehelper.ui.screen.UserInfoActivity
import com.ralterix.android.repository.datastore.UserDataStore
import org.junit.Assert.*
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

class UserInfoTest : AppTest() {
    /**
     * Both are getters, so each use resolves against the running test's App and Koin context.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val store get() = GlobalContext.get().get<UserDataStore>()

    @Test
    fun loggedOutShowsDefaultsAndCancellationWaitsOffTheMainThread() {
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        // Only the first three texts are pinned down; the rest of the screen may change freely.
        assertEquals(listOf("个人中心", "注销", "未登录"), visibleTexts(screen.window.decorView).take(3))
        // Opens the confirmation dialog answered inside the silent block below.
        screen.binding.titleBar.rightLayout.performClick()
        whileServerSilent {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
            // A request made on the main thread would hold this call up; instead control comes
            // back, and no activity has started yet.
            ShadowLooper.idleMainLooper()
            assertNull(shadowOf(screen).nextStartedActivity) // the screen goes on while the server has not answered
        }
        // peek leaves the intent queued for the assertion below to take. The wait ends only after
        // the silent socket has closed and the request has failed.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun showsUserThenLogoutOrCancellationEndsSession() {
        // Needed before logIn, which reads the SMS code the server prints.
        startServer()
        // Logout ends only its own token; cancellation ends every token of the user.
        for ((button, endsAll) in listOf(R.id.btn_logout to false, R.id.u to true)) {
            val older = logIn()
            // The second login's token replaces the first in the store, so the screen acts on this
            // one, while older belongs to the other session.
            val token = logIn()
            val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
            // The stub server masks the nickname as the first three digits, ****, then the digits
            // from the eighth on: 13800000000 gives 138****0000.
            assertEquals(listOf("账号设置", "138****0000", "13800000000"), visibleTexts(screen.window.decorView).take(3))
            // Gone when logged in, unlike the logged-out test, which taps it.
            assertEquals(View.GONE, screen.binding.titleBar.rightLayout.visibility)

            screen.findViewById<View>(button).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
            // The screen's call runs off the main thread, so the test polls until the flag drops.
            waitFor { !app.isLogin }
            assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
            assertEquals(if (endsAll) "注销成功！" else "退出成功！", ShadowToast.getTextOfLatestToast())
            assertFalse(app.isLogin)
            assertNull(store.userInfoFlow().value)
            assertNull(store.token())
            // The screen's own token is dead after either button.
            assertFalse(tokenValid(token))
            // For logout the older token still works, and this probe itself ends it; for
            // cancellation it is already gone.
            assertEquals(!endsAll, tokenValid(older))
        }
        // After cancellation the phone can still log in afresh.
        assertTrue(tokenValid(logIn()))
    }
}
