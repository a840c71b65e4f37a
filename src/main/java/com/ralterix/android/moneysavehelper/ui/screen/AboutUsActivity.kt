/*
 * Builds an about screen whose links and version text depend on configuration flags. setupViews
 * checks the LoginStateFlags modes in a fixed order and uses the first one that holds to choose
 * which click handlers to bind and how to format the version line. It then binds the two account
 * rows and the extra-info layout in every mode. Those two rows check FeatureFlags.isAgreementMode
 * again when tapped: they either open document pages in the browser activity or confirm a logout
 * or cancellation, which calls the repository, clears the local and SDK login state, and returns
 * to MainActivity.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import channel.ChannelInfo
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.utils.StatusBarHelper
import com.ralterix.android.extrainfo.ExtraInfoLayoutMediator
import com.ralterix.android.moneysavehelper.App
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.ActivityAboutUsBinding
import com.ralterix.android.moneysavehelper.extensions.FeatureFlags
import com.ralterix.android.moneysavehelper.ui.BaseActivity
import com.ralterix.android.moneysavehelper.ui.MainActivity
import com.ralterix.android.moneysavehelper.ui.SimpleBrowserActivity
import com.ralterix.android.moneysavehelper.utils.DialogUtils
import com.ralterix.android.moneysavehelper.utils.LoginStateFlags
import com.ralterix.android.moneysavehelper.utils.UrlProvider
import com.ralterix.android.repository.repo.login.LoginRepository
import com.phone580.fzsproductsdk.ui.fragment.LoginManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import v7.b_2

class AboutUsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setupViews runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mApp: App

    private lateinit var binding: ActivityAboutUsBinding

    /**
     * Resolved through Koin on first access, while loginRepository below is resolved when the
     * activity object is constructed.
     */
    private val channelInfo by inject<ChannelInfo>()

    private val loginRepository: LoginRepository = get()

    /**
     * The branch order matters: report mode wins over service-agreement mode, which wins over
     * user-agreement mode. Only the last fallback branch changes layoutAccount visibility; every
     * other branch leaves the layout's own default.
     */
    fun setupViews() {
        // 设置标题
        binding.titleBar.tvTitle.text = "关于我们"

        // 返回按钮
        binding.titleBar.ivBack.setOnClickListener { finish() }

        // 按配置设置不同的入口和版本号
        if (LoginStateFlags.isReportEnabled()) {
            // findViewById can return null here, and the safe call then binds no listener instead
            // of crashing.
            findViewById<View?>(R.id.Q0)?.apply {
                setOnClickListener {
                    onUserAgreementButtonClick()
                }
            }
            findViewById<View?>(R.id.P0)?.apply {
                setOnClickListener {
                    onPrivacyButtonClick()
                }
            }

            findViewById<View?>(R.id.R0)?.apply {
                setOnClickListener {
                    onUserReportClick()
                }
            }

            // With a channel of "abc" and an AdSdk.channel of "x", this shows "1.0.0 abc x". The
            // other branches differ only in prefix and word order.
            binding.tvVersion.text = "1.0.0 " + channelInfo.getChannel() + " " + AdSdk.channel

        } else if (LoginStateFlags.isServiceAgreementMode()) {
            // 服务协议
            findViewById<View?>(R.id.Q0)?.apply {
                setOnClickListener { onServiceAgreementClick() }
            }
            // 隐私
            findViewById<View?>(R.id.P0)?.apply {
                setOnClickListener { onPrivacyClick() }
            }

            binding.tvVersion.text = "版本号：v1.0.0 " + channelInfo.getChannel() + " " + AdSdk.channel
        } else if (LoginStateFlags.isUserAgreementMode()) {
            // 用户协议
            findViewById<View?>(R.id.Q0)?.apply {
                setOnClickListener {
                    onUserAgreementClick()
                }
            }
            // 隐私政策
            findViewById<View?>(R.id.P0)?.apply {
                setOnClickListener {
                    onPrivacyPolicyAltClick()
                }
            }

            binding.tvVersion.text = "版本号：v1.0.0 " + channelInfo.getChannel() + " " + AdSdk.channel
        } else {
            if (LoginStateFlags.isChannelFirstMode()
            ) {
                binding.tvVersion.text = channelInfo.getChannel() + " v1.0.0 " + AdSdk.channel
            } else if (LoginStateFlags.isShortVersionMode()) {
                binding.tvVersion.text = "v1.0.0 " + channelInfo.getChannel() + " " + AdSdk.channel
            } else if (LoginStateFlags.isVersionLabelMode()) {
                binding.tvVersion.text = "版本号：1.0.0 " + channelInfo.getChannel() + " " + AdSdk.channel
            } else {
                // The account row is shown when the user is logged in, or when agreement mode
                // makes its two rows open documents instead of account actions. Otherwise it is
                // hidden.
                if (mApp.isLoggedIn()) {
                    binding.layoutAccount.visibility = View.VISIBLE
                } else {
                    if (FeatureFlags.isAgreementMode()) {
                        binding.layoutAccount.visibility = View.VISIBLE
                    } else {
                        binding.layoutAccount.visibility = View.GONE
                    }
                }

                binding.tvVersion.text =
                    "版本号:1.0.0 " + channelInfo.getChannel() + " " + AdSdk.channel
            }
        }

        // 退出登录 || 用户协议
        binding.tvLogout.setOnClickListener {
            onUserAgreementOrLogoutClick()
        }

        // 注销 || 隐私政策
        binding.tvCancelAccount.setOnClickListener {
            onPrivacyOrCancelAccountClick()
        }

        // 备案号
        val projectId = b_2.a(this)
            .i(
                "projectId", ""
            ) as String
        // The as String casts throw if the returned value is null or is not a String.
        val appClient = b_2.a(this)
            .i("appClient", "") as String
        // Attaching with lifecycleScope ties the layout's work to this activity's lifecycle. A
        // tapped item with a null link opens the browser with an empty URL.
        ExtraInfoLayoutMediator(binding.extraInfoLayout)
            .attach(
                lifecycleScope, projectId, appClient
            ) {
                SimpleBrowserActivity.start(
                    this, it.link ?: "", "APP备案查询"
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTransparent(this)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must be set before setupViews, because the fallback branch reads mApp.isLoggedIn().
        mApp = application as App
        setupViews()
    }

    // 隐私政策
    private fun onPrivacyClick() {
        // This handler and onPrivacyPolicyAltClick open the same URL with the same title. This one
        // is bound in service-agreement mode, and the other in user-agreement mode.
        SimpleBrowserActivity.start(
            this, UrlProvider.getPrivacyUrl(), "隐私政策"
        )
    }

    // 用户协议
    private fun onUserAgreementClick() {
        SimpleBrowserActivity.start(
            this, UrlProvider.getAgreementUrl(), "用户协议"
        )
    }

    // 隐私政策
    private fun onPrivacyPolicyAltClick() {
        SimpleBrowserActivity.start(
            this, UrlProvider.getPrivacyUrl(), "隐私政策"
        )
    }

    // 退出登录 || 用户协议
    // 开启时跳转用户协议；否则弹出退出登录确认
    private fun onUserAgreementOrLogoutClick() {
        // The flag is read at click time, not at setup, so the action follows the flag's value
        // when the row is tapped.
        if (FeatureFlags.isAgreementMode()) {
            // 点击跳转到用户协议
            SimpleBrowserActivity.start(
                this,
                UrlProvider.getAgreementUrl(),
                "用户协议"
            )
        } else {
            // 退出登录确认
            DialogUtils.showLogoutDialog(this, "确定退出登录吗？") {
                // Waits off the main thread until the server logout returns, so the local login
                // flag and the SDK session are cleared only afterwards.
                lifecycleScope.launch {
                    // If this call throws, the coroutine stops here and the login flag, SDK
                    // session and navigation steps below are skipped.
                    loginRepository.logout()
                    mApp.setLogin(false)
                    LoginManager.getInstance().userLogout()

                    // MainActivity is started without intent flags, and this activity is not
                    // finished here.
                    startActivity(Intent(this@AboutUsActivity, MainActivity::class.java))
                    showToast("退出成功！")
                }
            }
        }
    }

    // 注销 || 隐私政策
    private fun onPrivacyOrCancelAccountClick() {
        if (FeatureFlags.isAgreementMode()) {
            // 点击跳转到隐私政策
            SimpleBrowserActivity.start(
                this,
                UrlProvider.getPrivacyUrl(),
                "隐私政策"
            )
        } else {
            // 注销确认
            DialogUtils.showCancelAccountDialog(this, "注销后该账号的内容将被清除，不可恢复，是否继续注销？") {
                // This follows the same sequence as logout but calls cancelAccount first. The work
                // is cancelled with lifecycleScope if the activity is destroyed before it
                // completes.
                lifecycleScope.launch {
                    loginRepository.cancelAccount()
                    mApp.setLogin(false)
                    LoginManager.getInstance().userLogout()

                    startActivity(Intent(this@AboutUsActivity, MainActivity::class.java))
                    showToast("注销成功！")
                }
            }
        }
    }

    // Q0
    private fun onUserAgreementButtonClick() {
        // This is the report-mode handler, and it opens the same agreement URL as
        // onUserAgreementClick.
        SimpleBrowserActivity.start(this,
            UrlProvider.getAgreementUrl(), "用户协议")
    }

    // P0
    private fun onPrivacyButtonClick() {
        // This page uses the title "隐私协议", while the other privacy handlers show the same URL as
        // "隐私政策".
        SimpleBrowserActivity.start(this,
            UrlProvider.getPrivacyUrl(), "隐私协议")
    }

    // R0
    private fun onUserReportClick() {
        // This is reachable only in report mode, because that is the only branch that binds a
        // listener to R0.
        startActivity(Intent(this, UserReportActivity::class.java))
    }

    // Q0
    private fun onServiceAgreementClick() {
        // This opens the agreement URL that the user-agreement handlers also use, titled as a
        // service agreement.
        SimpleBrowserActivity.start(
            this,
            UrlProvider.getAgreementUrl(),
            "服务协议"
        )
    }
}
