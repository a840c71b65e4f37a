/*
 * Runs the SMS login flow on UserLoginActivity against the test server. It covers input checks,
 * sending the code and its countdown, and the agreement dialog. It also covers the stored user
 * shown in the mine tab and the login parameters handed to LoginManager. The other tests cover a
 * wrong code, the clear-phone button, and the stored user outliving a new UserDataStore until
 * logout.
 */
package com.ralterix.android.moneysavehelper

import android.content.DialogInterface
import android.util.Base64
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonParser
import com.phone580.fzsproductsdk.ui.fragment.LoginManager
import com.ralterix.android.moneysavehelper.ui.MainActivity
import com.ralterix.android.moneysavehelper.ui.screen.UserInfoActivity
import com.ralterix.android.moneysavehelper.ui.screen.UserLoginActivity
import com.ralterix.android.moneysavehelper.utils.isLoggedIn
import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.network.NetworkResult
import com.ralterix.android.repository.repo.login.LoginRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Login with phone + SMS code against the stubs/ server, its error path, and the stored user's life. */
class LoginTest : AppTest() {
    private val phone = "13800000000"
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val store get() = GlobalContext.get().get<UserDataStore>()

    private fun loginScreen() = Robolectric.buildActivity(UserLoginActivity::class.java).setup().get()
    private fun UserLoginActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun UserLoginActivity.click(id: Int) = findViewById<android.view.View>(id).performClick()
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun userSendsCodeAgreesAndLogsIn() {
        startServer()
        // Starts from a logged-out LoginManager, so the parameters decrypted at the end come from
        // this login.
        LoginManager.getInstance().userLogout()
        val screen = loginScreen()
        // Seven digits are rejected before any request. Then a valid phone with an empty code is
        // rejected at login.
        screen.type(R.id.et_phone, "1380000")
        screen.click(R.id.btn_send_code)
        assertEquals("手机号无效！", toast())
        screen.type(R.id.et_phone, phone)
        screen.click(R.id.btn_login)
        assertEquals("请输入验证码！", toast())

        screen.click(R.id.btn_send_code)
        waitFor { toast() == "验证码短信已发送！" }
        val button = screen.findViewById<TextView>(R.id.btn_send_code)
        // The countdown shows 59 s right after the send and drops by one per idled second. 60 s
        // later the button shows its send label again.
        assertEquals("59秒后获取", button.text.toString())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("58秒后获取", button.text.toString())
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertEquals("发送验证码", button.text.toString())

        // smsCode gives the code the test server accepts for this phone.
        screen.type(R.id.et_verify_code, smsCode(phone))
        screen.click(R.id.btn_login)
        // Without prior agreement the login click opens a dialog first. The user is not logged in
        // until its positive button is pressed.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertFalse(app.isLogin)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen.isFinishing }
        assertEquals("登录成功", toast())
        assertTrue(app.isLogin && isLoggedIn())
        val user = store.userInfoFlow().value!!
        // The nickname is the phone masked down to its first three and last four digits.
        assertEquals("138****0000" to phone, user.nickname to user.mobile)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.tab_mine).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(visibleTexts(main.window.decorView).containsAll(listOf("138****0000", "享受您的省钱之旅")))
        main.findViewById<android.view.View>(R.id.layout_avatar).performClick()
        assertEquals(UserInfoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // loginParams is Base64 of AES/CBC/PKCS5Padding ciphertext under a fixed key and IV.
        // Decrypting it must give JSON whose custno is the phone.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        fun b64(s: String) = Base64.decode(s, Base64.NO_WRAP)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(b64("UECVXxYLCA24Y8o9X3JFsW=="), "AES"),
            IvParameterSpec(b64("YjcyRDlWS0ZBYWh1Zkh0QQ==")))
        val json = String(cipher.doFinal(b64(LoginManager.getInstance().loginParams!!)), Charsets.UTF_8)
        assertEquals(phone, JsonParser.parseString(json).asJsonObject["custno"].asString)
    }

    @Test
    fun wrongCodeShowsServersMessage() {
        startServer()
        val screen = loginScreen()
        screen.click(R.id.layout_agree) // agreed beforehand: no dialog
        screen.type(R.id.et_phone, phone)
        screen.type(R.id.et_verify_code, "12345")
        screen.click(R.id.btn_login)
        // Waits for any toast, which must be the server's message. The screen stays open and
        // nobody is logged in.
        waitFor { toast() != null }
        assertTrue(toast(), toast().contains("验证码"))
        assertFalse(screen.isFinishing || app.isLogin || isLoggedIn())
    }

    @Test
    fun clearPhoneShowsWhilePhoneHasTextAndClearsIt() {
        // showClearPhone turns the clear button on. It shows only while the phone field has text,
        // and a click empties the field and hides the button.
        settings.set("showClearPhone", true)
        val screen = loginScreen()
        val clear = screen.findViewById<android.view.View>(R.id.clear_phone)
        screen.type(R.id.et_phone, phone)
        assertEquals(android.view.View.VISIBLE, clear.visibility)
        screen.click(R.id.clear_phone)
        assertEquals("" to android.view.View.GONE, screen.findViewById<EditText>(R.id.et_phone).text.toString() to clear.visibility)
    }

    @Test
    fun userSurvivesRestartUntilLogout() {
        startServer()
        val repo = GlobalContext.get().get<LoginRepository>()
        val token = logIn()
        // A new UserDataStore stands for a restart: it still reads the user saved by the login.
        assertEquals("138****0000", UserDataStore(app).userInfoFlow().value?.nickname)

        // Calls the repository directly. Afterwards the stored user, the login state and the
        // server-side token are all gone.
        assertTrue(runBlocking { repo.logout() } is NetworkResult.Success)
        assertNull(UserDataStore(app).userInfoFlow().value)
        assertFalse(isLoggedIn())
        assertFalse(tokenValid(token)) // the server ended the session too
    }
}
