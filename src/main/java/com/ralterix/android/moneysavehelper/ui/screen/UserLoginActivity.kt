/*
 * Runs a phone-number plus SMS-code login screen whose title, clear button, agreement wording,
 * icons and button rules change with the LoginStateFlags checks. onCreate inflates the binding and
 * calls initViewComponent, which attaches text watchers and click handlers. Sending a code and
 * logging in both check for an 11-character phone number, then call the repository on an IO
 * coroutine and switch to Main for toasts and view changes. The agreed field is shared state:
 * onAgreeClick toggles it, updateAgreeIcon shows it, and onLoginClick needs it set or shows a
 * dialog that sets it and then logs in. A successful code request starts a 60-second
 * CountDownTimer kept in countDownTimer, which onDestroy cancels.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.allen.library.shape.ShapeButton
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.ad.utils.StatusBarHelper
import com.ralterix.android.moneysavehelper.App
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.ActivityUserLoginBinding
import com.ralterix.android.moneysavehelper.extensions.FeatureFlags
import com.ralterix.android.moneysavehelper.extensions.showToast
import com.ralterix.android.moneysavehelper.utils.AgreementLinkSpan
import com.ralterix.android.moneysavehelper.utils.DialogUtils
import com.ralterix.android.moneysavehelper.utils.LoginStateFlags
import com.ralterix.android.moneysavehelper.utils.UrlProvider
import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.network.NetworkResult
import com.ralterix.android.repository.repo.login.LoginRepository
import com.phone580.fzsproductsdk.ui.fragment.LoginManager
import com.phone580.fzsproductsdk.util.AesUtilJava
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import o3.c
import org.koin.android.ext.android.get

class UserLoginActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before initViewComponent runs, so every listener and callback below can
     * use it.
     */
    private lateinit var binding: ActivityUserLoginBinding
    private lateinit var mApp: App
    /**
     * Starts false and is only ever toggled, never set directly, so a second tap on the agreement
     * row clears it again.
     */
    private var agreed: Boolean = false
    /**
     * Holds the most recently started timer so onDestroy can cancel it; each call to
     * startCountDown overwrites it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Resolved through Koin's get() when the activity object is constructed, before onCreate.
     */
    private val userRepository: LoginRepository = get() // 使用注入
    /**
     * Both URLs are read once at construction and passed to every AgreementLinkSpan built below.
     */
    private val privacyUrl: String = UrlProvider.getPrivacyUrl()
    private val userAgreementUrl: String = UrlProvider.getUserAgreementUrl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept so that a successful login can set isLogin on the application object.
        mApp = application as App
        StatusBarHelper.h(this)
        StatusBarHelper.k(this)

        binding = ActivityUserLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 带协议勾选的界面, 登录按钮初始为禁用态
        if (LoginStateFlags.hasAgreeCheckbox()) {
            // In the checkbox layout the button stays disabled until the watchers in
            // initViewComponent see text in both fields.
            binding.btnLogin.isSelected = false
            binding.btnLogin.isEnabled = false
        }
        // These variants show an empty title bar text; every other layout shows the login title.
        if (LoginStateFlags.showClearPhone() || LoginStateFlags.isAltVariant() || LoginStateFlags.isCompact())
            binding.titleBar.tvTitle.text = ""
        else
            binding.titleBar.tvTitle.text = "登录"
        binding.titleBar.ivBack.setOnClickListener { onBackClick(it) }
        initViewComponent()
    }

    /**
     * The clear-button branches form an if/else-if chain, so only the first matching flag is
     * wired, and the immersive-bar branch sets up no clear button at all. The FeatureFlags
     * watchers are added on top of this chain. When both apply, watchers run in the order they
     * were added, so a code edit ends with the exact-length-6 rule, while a phone edit only
     * applies the both-fields-non-empty rule to btnLogin.
     */
    private fun initViewComponent() {
        // 1. 手机号输入框与清除按钮, 不同界面的清除按钮类型不同
        if (LoginStateFlags.showClearPhone()) {
            binding.etPhone.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Runs after every edit, including setText("") from the clear button, so
                    // clearing the field also hides the button.
                    if (binding.etPhone.text.length > 0)
                        (findViewById<View>(R.id.clear_phone)).visibility = View.VISIBLE
                    else
                        (findViewById<View>(R.id.clear_phone)).visibility = View.GONE
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            (findViewById<View>(R.id.clear_phone)).setOnClickListener {
                onClearPhoneClick(it)
            }
        } else if (LoginStateFlags.isPrivacyVariant() || LoginStateFlags.isAltVariant() || LoginStateFlags.isCompact()) {
            // 手机号输入框有文字时才显示清除按钮
            binding.etPhone.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (binding.etPhone.text.length > 0)
                        (findViewById<View>(R.id.clear_phone)).visibility = View.VISIBLE
                    else
                        (findViewById<View>(R.id.clear_phone)).visibility = View.GONE
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            (findViewById<View>(R.id.clear_phone)).setOnClickListener { onClearPhoneClick(it) }
        } else if (LoginStateFlags.hasAgreeCheckbox()) {
            // 手机号输入框有文字时才显示清除按钮
            binding.etPhone.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (binding.etPhone.text.length > 0)
                        (findViewById<ImageView>(R.id.clear_phone)).visibility = View.VISIBLE
                    else
                        (findViewById<ImageView>(R.id.clear_phone)).visibility = View.GONE
                    // 两个输入框都有内容时登录按钮才可用
                    binding.btnLogin.isSelected = binding.etPhone.text.length > 0 && binding.etVerifyCode.text.length > 0
                    // Keeps isEnabled equal to isSelected, so the button's look and its
                    // clickability always change together.
                    binding.btnLogin.isEnabled = binding.btnLogin.isSelected
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // 根据验证码输入框的文本, 决定登录按钮的可用状态
            binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    binding.btnLogin.isSelected = binding.etPhone.text.length > 0 && binding.etVerifyCode.text.length > 0
                    binding.btnLogin.isEnabled = binding.btnLogin.isSelected
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            (findViewById<ImageView>(R.id.clear_phone)).setOnClickListener { onClearAccountClick(it) }
        } else if (LoginStateFlags.useImmersiveBar()) {
            // The lookup may return null, and ?.let then skips the ImmersionBar setup without
            // failing.
            binding.root.findViewById<View>(R.id.title_layout)?.let {
                ImmersionBar.with(this).titleBar(it).statusBarDarkFont(true).init()
            }
        }

        // 2. 获取验证码
        binding.btnSendCode.setOnClickListener { onSendCodeClick(it) }

        // 3. 登录
        binding.btnLogin.setOnClickListener { onLoginClick(it) }

        // 4. 协议勾选
        binding.layoutAgree.setOnClickListener { onAgreeClick(it) }

        // 5. 协议文字点击
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod is needed for the AgreementLinkSpan ranges in this text to receive
        // taps.
        binding.tvAgreement.text = buildShortAgreementText(this)

        // 6. 设置输入监听
        if (FeatureFlags.isEnabled()) {
            binding.etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Needs exactly 11 characters with no trimming, so 10 or 12 characters, or 11
                    // that include a space, leave the send button disabled.
                    if (s != null && s.length == 11) {
                        binding.btnSendCode.isEnabled = true
                    } else {
                        binding.btnSendCode.isEnabled = false
                    }
                }

            })

            binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Exactly 6 characters enable login; a 5-character or 7-character code
                    // disables it again.
                    if (s != null && s.length == 6) {
                        binding.btnLogin.isEnabled = true
                    } else {
                        binding.btnLogin.isEnabled = false
                    }
                }
            })
        }
    }

    /**
     * setText triggers the attached watchers, which hide the clear button and recompute the button
     * states.
     */
    private fun onClearPhoneClick(view: View) {
        binding.etPhone.setText("")
    }

    private fun onClearAccountClick(view: View) {
        binding.etPhone.setText("")
    }

    private fun onSendCodeClick(view: View?) {
        val mobile = binding.etPhone.text.toString()
        // The length is counted after trimming, but the untrimmed string is what gets sent, so a
        // padded number passes the check and its spaces are sent too.
        if (mobile.trim().length != 11) {
            showToast("手机号无效！")
            return
        }
        onRequestVerifyAction(mobile)
    }

    private fun onLoginClick(view: View?) {
        val phone = binding.etPhone.text.toString()
        val verify = binding.etVerifyCode.text.toString()
        if (phone.trim().length != 11) {
            showToast("手机号无效！")
            return
        }
        // Any code that is not blank passes here; there is no length check at this point.
        if (verify.trim().length < 1) {
            showToast("请输入验证码！")
            return
        }
        // Reached only while agreed is false, so the dialog callback's toggle sets it to true,
        // refreshes the icon, and logs in with the phone and code captured above.
        if (!agreed) {
            val agreementText = buildFullAgreementText(this)
            DialogUtils.showAgreementDialog(this, agreementText) {
                // 用户同意后执行登录相关代码
                agreed = !agreed
                updateAgreeIcon()
                onRequestUserLoginAction(phone, verify)
            }
            return
        }
        onRequestUserLoginAction(phone, verify)
    }

    private fun onAgreeClick(view: View?) {
        agreed = !agreed
        updateAgreeIcon()
    }

    /**
     * Picks between two icon sets, drawable or mipmap, by variant, then between checked and
     * unchecked by agreed.
     */
    private fun updateAgreeIcon() {
        if (LoginStateFlags.isPrivacyVariant() || LoginStateFlags.isAltVariant() || LoginStateFlags.isCompact() ||
            LoginStateFlags.useImmersiveBar()
        ) {
            if (agreed) {
                binding.ivAgree.setImageResource(R.drawable.ic_check_selected)
            } else {
                binding.ivAgree.setImageResource(R.drawable.ic_check_normal)
            }
        } else {
            if (agreed)
                binding.ivAgree.setImageResource(R.mipmap.ic_agree_checked)
            else
                binding.ivAgree.setImageResource(R.mipmap.ic_agree_unchecked)
        }
    }

    private fun onBackClick(view: View?){
        finish()
    }

    /**
     * Any result that is neither Success nor Error falls through both branches, so the user sees
     * no message.
     */
    private fun onRequestUserLoginAction(phone: String, verify: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = userRepository.login(phone, verify)
            if (result is NetworkResult.Success<*>) {
                // 保存登录手机号
                runBlocking {
                    get<UserDataStore>().saveMobile(phone)
                }
                mApp.isLogin = true
                // Hands the encrypted custno/timestamp payload from buildEncryptedParams to
                // LoginManager's autoLogin.
                LoginManager.getInstance().autoLogin(buildEncryptedParams(phone))

                // The toast and finish run on Main because this coroutine is on the IO dispatcher.
                withContext(Dispatchers.Main) {
                    showToast("登录成功")
                    finish()
                }
            } else if (result is NetworkResult.Error) {
                withContext(Dispatchers.Main) {
                    showToast(result.error.errorMessage ?: "登录失败，稍后重试！")
                }
            }
        }
    }

    private fun onRequestVerifyAction(phone: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = userRepository.sendVerifyCode(phone)
            when (result) {
                is NetworkResult.Success<*> -> {
                    withContext(Dispatchers.Main) {
                        showToast("验证码短信已发送！")
                        // The lambda receives the remaining seconds from startCountDown on each
                        // tick and relabels the button, for example "59秒后获取" on the first tick.
                        startCountDown(60) {
                            if (LoginStateFlags.hasAgreeCheckbox()) {
                                binding.btnSendCode.text = "${it}秒后获取"
                                binding.btnSendCode.isClickable = false
                                // The cast assumes the checkbox layout uses a ShapeButton; the
                                // disabled colour is passed through shapeBuilder?.z and e, and
                                // this step is skipped if shapeBuilder is null.
                                val button = binding.btnSendCode as ShapeButton
                                button.shapeBuilder?.z(getColor(R.color.send_code_disabled))?.e(button)
                            } else {
                                binding.btnSendCode.text = "${it}秒后获取"
                                binding.btnSendCode.setTextColor(Color.GRAY)
                                binding.btnSendCode.isClickable = false
                            }
                        }
                    }
                }

                is NetworkResult.Error -> {
                    withContext(Dispatchers.Main) {
                        showToast(result.error.errorMessage ?: "获取短信失败，稍后重试！")
                    }
                }
            }
        }
    }

    /**
     * sec is decremented before each callback, so with second = 60 the first tick reports 59. The
     * label comes from this counter, not from millisUntilFinished, so it drops by one for every
     * tick the timer delivers.
     */
    private fun startCountDown(second: Int, onSecondsLeft: (Int) -> Unit) {
        // 使用倒计时，不需要协程
        var sec: Int = second
        countDownTimer = object : CountDownTimer(sec * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 倒计时回调
                sec--
                onSecondsLeft(sec) // 回调给调用者
            }

            // Restores clickability and the text and colour for each variant. It changes
            // isClickable, not isEnabled, so the FeatureFlags phone watcher still decides
            // isEnabled on its own.
            override fun onFinish() {
                // 倒计时结束
                if (LoginStateFlags.hasAgreeCheckbox()) {
                    binding.btnSendCode.text = "发送验证码"
                    binding.btnSendCode.isClickable = true
                    val button = binding.btnSendCode as ShapeButton
                    button.shapeBuilder?.z(getColor(R.color.send_code_enabled))?.e(button)
                } else if (LoginStateFlags.isPrivacyVariant() || LoginStateFlags.isAltVariant() || LoginStateFlags.isCompact()) {
                    binding.btnSendCode.text = "获取验证码"
                    binding.btnSendCode.setTextColor(getColor(R.color.theme_color))
                    binding.btnSendCode.isClickable = true
                } else {
                    binding.btnSendCode.text = "发送验证码"
                    binding.btnSendCode.setTextColor(Color.RED)
                    binding.btnSendCode.isClickable = true
                }
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching the binding after the activity is
        // destroyed.
        countDownTimer?.cancel()
    }

    // 生成自动登录所需的加密参数
    private fun buildEncryptedParams(mobile: String): String {
        // The payload is a JSON object {"custno": mobile, "timestamp": current epoch milliseconds
        // as a string}, serialised and passed with two fixed string arguments to
        // AesUtilJava.encrypt.
        val timestamp = System.currentTimeMillis().toString()
        val params = JsonObject().apply {
            addProperty("custno", mobile)
            addProperty("timestamp", timestamp)
        }
        return AesUtilJava.encrypt(params.toString(), "UEJWYzRMVG03R2d3Y2FRdA==", "YjcyRDlWS0ZBYWh1Zkh0QQ==")
    }

    // 登录前协议弹窗中显示的协议文字
    private fun buildFullAgreementText(context: Context): CharSequence {
        // Each link is produced by c.a from its bracketed label and an AgreementLinkSpan carrying
        // a URL, a colour from y8.a_2.a, and a title.
        val ssb = SpannableStringBuilder()

        // 添加用户协议
        when {
            LoginStateFlags.hasAgreeCheckbox() || LoginStateFlags.isCompact() -> {
                ssb.append("我已阅读并同意")
                ssb.append(c.a(
                    "《用户协议》",
                    AgreementLinkSpan(
                        userAgreementUrl,
                        y8.a_2.a(context, R.color.theme_color),
                        "用户协议"
                    )
                ))
                ssb.append("与")
                ssb.append(c.a(
                    "《隐私协议》",
                    AgreementLinkSpan(
                        privacyUrl,
                        y8.a_2.a(context, R.color.theme_color),
                        "隐私协议"
                    )
                ))
            }
            LoginStateFlags.isPrivacyVariant() || LoginStateFlags.isAltVariant() -> {
                ssb.append("我已阅读并同意")
                ssb.append(c.a(
                    "《用户协议》",
                    AgreementLinkSpan(
                        userAgreementUrl,
                        y8.a_2.a(context, R.color.theme_color),
                        "用户协议"
                    )
                ))
                ssb.append("和")
                ssb.append(c.a(
                    "《隐私政策》",
                    AgreementLinkSpan(
                        privacyUrl,
                        y8.a_2.a(context, R.color.theme_color),
                        "隐私政策"
                    )
                ))
            }
            else -> {
                if (LoginStateFlags.useImmersiveBar()) {
                    ssb.append("我已阅读并同意")
                    ssb.append(c.a(
                        "《用户协议》",
                        AgreementLinkSpan(
                            userAgreementUrl,
                            y8.a_2.a(context, R.color.theme_color),
                            "用户协议"
                        )
                    ))
                    ssb.append("和")
                    ssb.append(c.a(
                        "《隐私协议》",
                        AgreementLinkSpan(
                            privacyUrl,
                            y8.a_2.a(context, R.color.theme_color),
                            "隐私协议"
                        )
                    ))
                } else {
                    // Only this fallback wording breaks the line after the prefix, which puts both
                    // links on a second line.
                    ssb.append("我已阅读并同意\n")
                    ssb.append(c.a(
                        "《用户协议》",
                        AgreementLinkSpan(
                            userAgreementUrl,
                            y8.a_2.a(context, R.color.theme_color),
                            "用户协议"
                        )
                    ))
                    ssb.append("和")
                    ssb.append(c.a(
                        "《隐私协议》",
                        AgreementLinkSpan(
                            privacyUrl,
                            y8.a_2.a(context, R.color.theme_color),
                            "隐私协议"
                        )
                    ))
                }
            }
        }

        // Returns an immutable SpannedString copy of the builder's text and spans.
        return SpannedString(ssb)
    }

    // 页面底部显示的协议文字
    private fun buildShortAgreementText(context: Context): CharSequence {
        // Matches the dialog wording except in the else branch: the immersive-bar case links 隐私政策
        // instead of 隐私协议, and the fallback uses the prefix 阅读并同意 with no newline.
        val ssb = SpannableStringBuilder()
        when {
            LoginStateFlags.hasAgreeCheckbox() || LoginStateFlags.isCompact() -> {
                ssb.append("我已阅读并同意")
                ssb.append(c.a(
                    "《用户协议》",
                    AgreementLinkSpan(userAgreementUrl, y8.a_2.a(context, R.color.theme_color), "用户协议")
                ))
                ssb.append("与")
                ssb.append(c.a(
                    "《隐私协议》",
                    AgreementLinkSpan(privacyUrl, y8.a_2.a(context, R.color.theme_color), "隐私协议")
                ))
            }
            LoginStateFlags.isPrivacyVariant() || LoginStateFlags.isAltVariant() -> {
                ssb.append("我已阅读并同意")
                ssb.append(c.a(
                    "《用户协议》",
                    AgreementLinkSpan(userAgreementUrl, y8.a_2.a(context, R.color.theme_color), "用户协议")
                ))
                ssb.append("和")
                ssb.append(c.a(
                    "《隐私政策》",
                    AgreementLinkSpan(privacyUrl, y8.a_2.a(context, R.color.theme_color), "隐私政策")
                ))
            }
            else -> {
                if (LoginStateFlags.useImmersiveBar()) {
                    ssb.append("我已阅读并同意")
                    ssb.append(c.a(
                        "《用户协议》",
                        AgreementLinkSpan(userAgreementUrl, y8.a_2.a(context, R.color.theme_color), "用户协议")
                    ))
                    ssb.append("和")
                    ssb.append(c.a(
                        "《隐私政策》",
                        AgreementLinkSpan(privacyUrl, y8.a_2.a(context, R.color.theme_color), "隐私政策")
                    ))
                } else {
                    ssb.append("阅读并同意")
                    ssb.append(c.a(
                        "《用户协议》",
                        AgreementLinkSpan(userAgreementUrl, y8.a_2.a(context, R.color.theme_color), "用户协议")
                    ))
                    // In the fallback, the two links are appended back to back with no connector
                    // between them.
                    ssb.append(c.a(
                        "《隐私协议》",
                        AgreementLinkSpan(privacyUrl, y8.a_2.a(context, R.color.theme_color), "隐私协议")
                    ))
                }
            }
        }

        // Set as the text of tvAgreement in initViewComponent, where LinkMovementMethod makes the
        // spans tappable.
        return SpannedString(ssb)
    }
}
