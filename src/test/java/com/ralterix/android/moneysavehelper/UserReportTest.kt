/*
 * Runs UserReportActivity under different variants chosen by boolean flags in Settings, which open
 * sets before it builds the screen. submit fills the content and phone fields and taps the submit
 * button. The checks cover the content length cap and its counter, the refusal toasts, the
 * thank-you toast for each flag, and the delayed closes. The phoneFieldSubmitNeedsBothFields case
 * uses the screen with no flag, where the submit layout enables only once both fields are filled.
 */
package com.ralterix.android.moneysavehelper

import android.view.View
import com.ralterix.android.moneysavehelper.ui.screen.UserReportActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class UserReportTest : AppTest() {
    private fun open(vararg flags: String): UserReportActivity {
        // Flags are set before the activity is built, so they are in place during its setup. open
        // never resets them, which is why submitThanksAndCloses clears each flag after use.
        flags.forEach { settings.set(it, true) }
        return Robolectric.buildActivity(UserReportActivity::class.java).setup().get()
    }

    /**
     * phone defaults to empty, which suits variants that do not ask for a phone.
     */
    private fun UserReportActivity.submit(content: String, phone: String = "") {
        binding.etContent.setText(content)
        binding.etPhone.setText(phone)
        binding.btnSubmit.performClick()
    }

    /**
     * Reads the latest toast of any kind, so each check must follow the submit whose toast it
     * expects.
     */
    private val toast get() = ShadowToast.getTextOfLatestToast()

    @Test
    fun contentIsCutToLimitWithLiveCount() {
        listOf("" to 200, "isExtendedLimit" to 500).forEach { (flag, limit) ->
            val b = open(flag).binding
            // Typing 30 characters past the limit must leave exactly the limit. Example: 230
            // characters become 200, and the counter reads 200/200.
            b.etContent.setText("x".repeat(limit + 30))
            assertEquals(limit, b.etContent.text.length)
            assertEquals("$limit/$limit", b.tvCount.text)
        }
    }

    @Test
    fun emptyContentAndShortPhoneAreRefused() {
        val a = open("requirePhone")
        a.submit("", "13800000000")
        // The phone here has 11 digits, so this refusal can only come from the empty content.
        assertEquals("请输入反馈内容！", toast)
        // Ten digits are refused even with content present.
        a.submit("建议", "1380000000")
        assertEquals("请输入有效的手机号", toast)
        // Neither refusal closes the screen.
        assertFalse(a.isFinishing)
    }

    @Test
    fun submitThanksAndCloses() {
        listOf(
            "" to "感谢您的宝贵意见！",
            "isSubmitFlowEnabled" to "提交成功，我们会尽快与您联系！",
            "isSubscriber" to "感谢您的宝贵意见！",
        ).forEach { (flag, text) ->
            val a = open(flag)
            a.submit("建议")
            // The flag is the assertion message, so a failure names the variant.
            assertEquals(flag, text, toast)
            assertTrue(a.isFinishing)
            // Cleared so the next pass runs with only its own flag set.
            settings.set(flag, false)
        }
    }

    @Test
    fun extendedLimitClosesAfterTwoSeconds() {
        val a = open("isExtendedLimit")
        val start = System.currentTimeMillis()
        a.submit("建议")
        // Straight after the tap the submit layout is disabled and the screen is not yet
        // finishing; the assertion fails if either is untrue.
        assertFalse(a.findViewById<View>(R.id.layout_submit).isEnabled || a.isFinishing)
        waitFor { a.isFinishing }
        // 1900 ms leaves a little slack under the two seconds, measured from just before the
        // submit.
        assertTrue(System.currentTimeMillis() - start >= 1900)
    }

    @Test
    fun phoneFieldSubmitNeedsBothFields() {
        val a = open() // the shipped variant shows the phone field
        val submit = a.findViewById<View>(R.id.layout_submit)
        // Disabled with both fields empty, and content alone is not enough either.
        assertFalse(submit.isEnabled)
        a.binding.etContent.setText("建议")
        assertFalse(submit.isEnabled)
        a.binding.etPhone.setText("13800000000")
        assertTrue(submit.isEnabled)
        val start = System.currentTimeMillis()
        submit.performClick()
        assertEquals("感谢您的宝贵意见！", toast)
        // The toast shows at once, but the screen closes only later, at least 900 ms after the
        // tap.
        assertFalse(a.isFinishing)
        waitFor { a.isFinishing }
        assertTrue(System.currentTimeMillis() - start >= 900)
    }
}
