/*
 * Checks the mine tab of MainActivity in each style, chosen through shared settings flags set per
 * test. It covers the default style logged in and out with its entries, and the tourist style's
 * logout and cancellation with the tourist login that follows. It checks that leaving during that
 * login crashes nothing. It also covers the vip popup style and the contact dialog's QR save.
 */
package com.ralterix.android.moneysavehelper

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.ralterix.android.moneysavehelper.ui.MainActivity
import com.ralterix.android.moneysavehelper.ui.SimpleBrowserActivity
import com.ralterix.android.moneysavehelper.ui.screen.*
import com.ralterix.android.moneysavehelper.utils.UrlProvider
import com.ralterix.android.repository.datastore.UserDataStore
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

class MineTabTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val store get() = GlobalContext.get().get<UserDataStore>()

    /** Every case here is a style other than the shipped avatar-info one, which would win each chain. */
    @Before
    fun otherStyles() = settings.set("isAvatarInfoStyle", false)

    /**
     * Builds MainActivity through resume and switches to the mine tab.
     */
    private fun mineTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_mine).performClick()
        return main
    }

    /**
     * Visible texts of the FragmentTabTwo view only, so the indexes below count within the tab,
     * not the whole window.
     */
    private fun MainActivity.texts() = visibleTexts(supportFragmentManager.fragments.first { it is FragmentTabTwo }.requireView())

    /**
     * The resource id the avatar drawable was created from, or null when the image has no
     * drawable.
     */
    private fun MainActivity.avatar() = findViewById<ImageView>(R.id.img_user).drawable?.let { shadowOf(it).createdFromResId }

    /**
     * Returns null when the click started no activity.
     */
    private fun MainActivity.opens(id: Int) = run {
        findViewById<View>(id).performClick()
        shadowOf(this).nextStartedActivity
    }

    @Test
    fun defaultStyleLoggedOutAndEntries() {
        val main = mineTab()
        assertEquals(listOf("登录/注册", "我的订单"), main.texts().subList(1, 3)) // no subtitle
        assertEquals(R.mipmap.d, main.avatar())
        assertEquals(UserLoginActivity::class.java.name, main.opens(R.id.layout_avatar).component!!.className)
        // Each entry starts its own screen. The two pages below open SimpleBrowserActivity with
        // the URL from UrlProvider and a title.
        for ((id, screen) in listOf(R.id.layout_order to MyOrderListAcitivity::class.java,
                R.id.layout_contact to ContactServiceActivity::class.java,
                R.id.layout_report to UserReportActivity::class.java,
                R.id.layout_about_us to AboutUsActivity::class.java)) {
            assertEquals(screen.name, main.opens(id).component!!.className)
        }
        for ((id, url, title) in listOf(Triple(R.id.layout_privacy, UrlProvider.privacyUrl(), "隐私协议"),
                Triple(R.id.layout_user_agreement, UrlProvider.userAgreementUrl(), "用户协议"))) {
            val page = main.opens(id)
            assertEquals(SimpleBrowserActivity::class.java.name, page.component!!.className)
            assertEquals(url, page.getStringExtra(SimpleBrowserActivity.EXTRA_URL))
            assertEquals(title, page.getStringExtra(SimpleBrowserActivity.EXTRA_TITLE))
        }
    }

    @Test
    fun defaultStyleLoggedIn() {
        startServer()
        logIn()
        val main = mineTab()
        assertEquals("138****0000", main.texts()[1])
        assertNotEquals(R.mipmap.d, main.avatar()) // the stored avatar URL replaces the logged-out art
        // Logged in, the avatar area starts no activity in this style.
        assertNull(main.opens(R.id.layout_avatar))
    }

    @Test
    fun touristStyleLogoutAndCancellation() {
        settings.set("isTouristStyle", true)
        startServer()
        // Logout ends only its own token; cancellation ends every token of the user.
        for ((button, endsAll) in listOf(R.id.L0 to false, R.id.N0 to true)) {
            // Two logins of the same user give two tokens, and the store keeps the later one.
            val older = logIn()
            val token = logIn()
            val main = mineTab()
            // This style masks the phone with x instead of *.
            assertEquals(listOf("138xxxx0000", "我的订单"), main.texts().subList(1, 3)) // no subtitle
            assertTrue(main.texts().containsAll(listOf("退出登录", "注销账号")))

            main.findViewById<View>(button).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
            waitFor { !app.isLogin }
            assertEquals(if (endsAll) "注销成功！" else "退出成功！", ShadowToast.getTextOfLatestToast())
            // The tourist login refreshes the tab when it returns.
            waitFor { main.findViewById<View>(R.id.L0).visibility == View.INVISIBLE }
            assertEquals(listOf("登录/注册", "点击马上登录"), main.texts().subList(1, 3))
            assertFalse(main.texts().contains("注销账号"))
            assertFalse(app.isLogin)
            assertNull(store.userInfoFlow().value)
            // The store now holds a new token, and the user's token no longer works on the server.
            assertNotEquals(token, store.token()!!)
            assertFalse(tokenValid(token))
            // The older token survives a logout but not a cancellation.
            assertEquals(!endsAll, tokenValid(older))
        }
    }

    @Test
    fun logoutWaitsOffTheMainThreadAndLeavingBeforeTheTouristLoginIsSafe() {
        settings.set("isTouristStyle", true)
        startServer()
        logIn()
        val errors = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions from any thread are collected instead of crashing, so a failure
        // after destroy still fails the test.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.tab_mine).performClick()
        main.get().findViewById<View>(R.id.L0).performClick()
        whileServerSilent {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(app.isLogin) // the tab goes on while the server has not answered
        }
        waitFor { !app.isLogin } // logged out; the tourist login is under way
        // The screen is destroyed while the tourist login is still in flight.
        main.pause().stop().destroy()
        // About 500 ms of real time with the main looper drained, so the tourist login can return
        // after the destroy.
        repeat(25) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        // The handler is put back before the assertion, so it is restored whether or not the check
        // fails.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun vipPopupStyle() {
        settings.set("isVipPopupStyle", true)
        startServer()
        val out = mineTab()
        assertEquals(listOf("登录/注册", "点击马上登录 >>"), out.texts().subList(1, 3))
        assertEquals(View.INVISIBLE, out.findViewById<View>(R.id.y).visibility)

        logIn()
        val main = mineTab()
        assertEquals(listOf("138****0000", "享受您的省钱之旅", "账号管理"), main.texts().subList(1, 4))
        val popup = main.findViewById<View>(R.id.G1)
        // The popup starts hidden. One click shows it and a click on another view hides it again.
        assertEquals(View.INVISIBLE, popup.visibility)
        main.findViewById<View>(R.id.y).performClick()
        assertEquals(View.VISIBLE, popup.visibility)
        main.findViewById<View>(R.id.g1).performClick()
        assertEquals(View.INVISIBLE, popup.visibility)
    }

    @Test
    fun contactDialogSavesQrCode() {
        // The tourist style reports the save through QrSaveDialog; the vip style saves and closes the dialog.
        listOf("isTouristStyle", "isVipPopupStyle").forEachIndexed { saved, style ->
            settings.set(style, true)
            // The index counts earlier saves: the content resolver's inserts pile up over the
            // rounds, so round n expects n + 1. Only the tourist style keeps the dialog open.
            mineTab().findViewById<View>(R.id.layout_contact).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.getButton(BUTTON_POSITIVE).performClick()
            assertEquals(saved + 1, shadowOf(app.contentResolver).insertStatements.size)
            assertEquals("已保存到手机相册", ShadowToast.getTextOfLatestToast())
            assertEquals(style == "isTouristStyle", dialog.isShowing)
            // Each style flag is cleared after its round, so the second round runs in the vip
            // style alone.
            settings.set(style, false)
        }
    }
}
