/*
 * Renders the account tab, wires its rows and login-dependent controls, and chooses wording and
 * layout behaviour according to whichever LoginStateFlags style is active. onCreateView inflates
 * the binding, and onActivityCreated then stores the App into mApp and attaches the listeners, so
 * the binding exists before any handler is wired. onResume repaints the status bar, the feed ad
 * and the login header each time the tab resumes, reading both the stored user info and
 * mApp.isLogin. The logout and account-cancel flows clear the session, set mApp.isLogin to false
 * and then call touristLogin, whose success path calls onResume again to repaint the header.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.moneysavehelper.App
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.FragmentTabTwoBinding
import com.ralterix.android.moneysavehelper.extensions.PermissionUtils
import com.ralterix.android.moneysavehelper.extensions.setGone
import com.ralterix.android.moneysavehelper.extensions.setInvisible
import com.ralterix.android.moneysavehelper.extensions.setOnClickWithDelay
import com.ralterix.android.moneysavehelper.extensions.setVisible
import com.ralterix.android.moneysavehelper.extensions.showView
import com.ralterix.android.moneysavehelper.extensions.toast
import com.ralterix.android.moneysavehelper.ui.SimpleBrowserActivity
import com.ralterix.android.moneysavehelper.utils.DialogUtils
import com.ralterix.android.moneysavehelper.utils.LoginStateFlags
import com.ralterix.android.moneysavehelper.utils.QrSaveDialog
import com.ralterix.android.moneysavehelper.utils.UrlProvider
import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.network.NetworkResult
import com.ralterix.android.repository.repo.login.LoginRepository
import com.phone580.fzsproductsdk.ui.fragment.LoginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import org.koin.android.ext.android.get

class FragmentTabTwo : Fragment(){

    /**
     * Resolved from Koin when the fragment is constructed and used by the logout and cancel flows;
     * touristLogin asks Koin again on each call instead of using this field.
     */
    private val loginRepo: LoginRepository = get()
    private lateinit var binding: FragmentTabTwoBinding
    /**
     * Keeps onResume from loading the feed ad more than once per view; onDestroyView resets it, so
     * a recreated view loads a fresh ad.
     */
    var feedAdLoaded = false
    /**
     * Assigned in onActivityCreated; onResume and every click handler read it, so none of them may
     * run before that callback or they hit an uninitialized lateinit.
     */
    lateinit var mApp: App


    // 用户协议
    fun onUserAgreementClick(view: View?) {
        SimpleBrowserActivity.start(requireContext(), UrlProvider.userAgreementUrl(), "用户协议")
    }

    // 关于我们
    fun onAboutUsClick(view: View?) {
        startActivity(Intent(activity, AboutUsActivity::class.java))
    }

    private fun touristLogin(){
        // Runs the tourist login on the IO dispatcher and switches to Main for both outcomes,
        // because both the onResume repaint and the toast touch the UI.
        lifecycleScope.launch(Dispatchers.IO) {
            when (val result = get<LoginRepository>().touristLogin()) {
                is NetworkResult.Success -> {
                    withContext(Dispatchers.Main) {
                        // Calling onResume directly re-runs the status bar setup, the feed ad
                        // check and the nickname and avatar refresh, so the tab reflects the new
                        // tourist session without leaving the screen. It must run on the main
                        // thread because it touches views. The call is dropped once the fragment is
                        // destroyed.
                        onResume()
                    }
                }

                is NetworkResult.Error -> {
                    withContext(Dispatchers.Main) {
                        // Only the error toast is shown on failure; the header is not repainted,
                        // so it keeps the logged-out state set before this call.
                        toast("游客登录Error")
                    }
                }
            }
        }
    }
    private fun initViewComponent() {
        // These seven rows are wired for every style; the blocks below only add handlers to
        // optional views, and the nullable lookups skip any id the current layout lacks.
        binding.layoutAvatar.setOnClickListener { onAvatarClick(it) }
        binding.layoutOrder.setOnClickListener { onOrderListClick(it) }
        binding.layoutContact.setOnClickListener { onContactClick(it) }
        binding.layoutReport.setOnClickListener { onReportClick(it) }
        binding.layoutPrivacy.setOnClickListener { onPrivacyClick(it) }
        binding.layoutUserAgreement.setOnClickListener { onUserAgreementClick(it) }
        binding.layoutAboutUs.setOnClickListener { onAboutUsClick(it) }

        // For the dark-font and tourist styles, L0 asks for confirmation and then ends the session
        // through loginRepo.logout, while N0 shows a deletion warning and uses logoutRemote; both
        // then reset the flag, log out of LoginManager and start a tourist session.
        if (LoginStateFlags.isDarkFontStyle() || LoginStateFlags.isTouristStyle()) {
            binding.root.findViewById<View?>(R.id.L0)?.let { btnLogout ->
                btnLogout.apply {
                    setOnClickWithDelay {
                        DialogUtils.showConfirmDialog(
                            context = requireContext(),
                            message = "确定退出当前账号吗？",
                        ) {
                            // The coroutine waits, off the main thread, until the repository logout
                            // returns, so the local flag, the LoginManager logout and the new
                            // tourist login all happen after it and never overlap it.
                            lifecycleScope.launch {
                                loginRepo.logout()
                                mApp.isLogin = false
                                LoginManager.getInstance().userLogout()
                                touristLogin()
                                toast("退出成功！")
                            }
                        }
                    }
                }
            }
            // Same follow-up sequence as the L0 handler above, but the repository call is
            // logoutRemote and the success toast reads "注销成功！".
            binding.root.findViewById<View?>(R.id.N0)?.let { btnCancel ->
                btnCancel.apply {
                    setOnClickWithDelay {
                        DialogUtils.showWarningDialog(requireContext(), "账号注销后，您的账户信息将被删除，请谨慎操作") {
                            lifecycleScope.launch {
                                loginRepo.logoutRemote()
                                mApp.isLogin = false
                                LoginManager.getInstance().userLogout()
                                touristLogin()
                                toast("注销成功！")
                            }
                        }
                    }
                }
            }
        }

        // This chain is separate from the check above, so a style matched there can also match one
        // of these branches. The VIP-popup style uses views v and u and hides G1 before each
        // dialog, so the panel opened through y in onResume closes whether or not the user
        // confirms.
        if (LoginStateFlags.isVipPopupStyle()) {
            binding.root.findViewById<View>(R.id.v)?.let { btnLogout ->
                btnLogout.apply {
                    setOnClickWithDelay {
                        binding.root.findViewById<View>(R.id.G1).setInvisible()
                        DialogUtils.showConfirmDialog(
                            context = requireContext(),
                            message = "确定退出当前账号吗？",
                        ) {
                            lifecycleScope.launch {
                                loginRepo.logout()
                                mApp.isLogin = false
                                LoginManager.getInstance().userLogout()
                                touristLogin()
                                toast("退出成功！")
                            }
                        }
                    }
                }
            }
            binding.root.findViewById<View?>(R.id.u)?.let { btnCancel ->
                btnCancel.apply {
                    setOnClickWithDelay {
                        binding.root.findViewById<View>(R.id.G1).setInvisible()
                        DialogUtils.showWarningDialog(requireContext(), "账号注销后，您的账户信息将被删除，请谨慎操作") {
                            lifecycleScope.launch {
                                loginRepo.logoutRemote()
                                mApp.isLogin = false
                                LoginManager.getInstance().userLogout()
                                touristLogin()
                                toast("注销成功！")
                            }
                        }
                    }
                }
            }

            //用户信息
        } else if (LoginStateFlags.isOrderGatedStyle()) {
            // In the order-gated style, N0 opens the user info screen instead of starting an
            // account cancellation.
            binding.root.findViewById<View?>(R.id.N0)?.let { btnUserInfo ->
                btnUserInfo.apply {
                    setOnClickWithDelay {
                        startActivity(Intent(requireActivity(), UserInfoActivity::class.java))
                    }
                }
            }
        }else if (LoginStateFlags.isPrivacyTermsStyle()) {
            // The privacy-terms style uses the same L0 logout sequence with a longer confirmation
            // message.
            binding.root.findViewById<View?>(R.id.L0)?.let { btnLogout ->
                btnLogout.apply {
                    setOnClickWithDelay {
                        DialogUtils.showConfirmDialog(
                            context = requireContext(),
                            message = "退出登录后将不再享有该账户的全部权益，是否确定？",
                        ) {
                            lifecycleScope.launch {
                                loginRepo.logout()
                                mApp.isLogin = false
                                LoginManager.getInstance().userLogout()
                                touristLogin()
                                toast("退出成功！")
                            }
                        }
                    }
                }
            }
            binding.root.findViewById<View?>(R.id.N0)?.let { btnCancel ->
                btnCancel.apply {
                    setOnClickWithDelay {
                        // Only onConfirm is supplied, so the remote cancellation runs only when
                        // the user confirms the optional dialog.
                        DialogUtils.showOptionalDialog(requireContext(),
                            onConfirm = {
                            lifecycleScope.launch {
                                loginRepo.logoutRemote()
                                mApp.isLogin = false
                                LoginManager.getInstance().userLogout()
                                touristLogin()
                                toast("注销成功！")
                            }
                        })
                    }
                }
            }
        }
    }

    // 我的头像
    fun onAvatarClick(view: View?) {
        // A logged-out user always goes to the login screen. Once logged in, only the avatar-info
        // style opens user info, and every other style ignores the tap.
        if (!mApp.isLogin) {
            startActivity(Intent(activity, UserLoginActivity::class.java))
            return
        }
        if (LoginStateFlags.isAvatarInfoStyle()) {
            startActivity(Intent(activity, UserInfoActivity::class.java))
        }
    }

    // 我的订单
    fun onOrderListClick(view: View?) {
        startActivity(Intent(activity, MyOrderListAcitivity::class.java))
    }


    // 联系客服
    fun onContactClick(view: View) {
        // Four styles save the support QR image through a contact dialog, and all remaining styles
        // open ContactServiceActivity instead.
        if (LoginStateFlags.isVipPopupStyle() || LoginStateFlags.isPrivacyTermsStyle() || LoginStateFlags.isOrderGatedStyle() || LoginStateFlags.isTouristStyle()) {
            DialogUtils.showContactDialog(requireContext()) { dialog ->
                val explain: String
                val title: String
                // The computed title and explanation are used only by the non-tourist branch
                // below. For example, the order-gated style gets "存储权限使用说明：" and the privacy-terms
                // style gets "存储权限说明". The last else can only be reached by the tourist style, and
                // that branch passes its own literal strings.
                if (LoginStateFlags.isVipPopupStyle() || LoginStateFlags.isOrderGatedStyle()) {
                    explain = "为您提供保存客服二维码到相册的功能"
                    title = "存储权限使用说明："
                } else if (LoginStateFlags.isPrivacyTermsStyle()) {
                    explain = "为您提供客服服务"
                    title = "存储权限说明"
                } else {
                    explain = "获取读写权限是为了保存图片到手机"
                    title = "文件读写权限说明"
                }

                if (LoginStateFlags.isTouristStyle()) {
                    // 游客：直接请求权限并保存图片
                    PermissionUtils.requestWithRationale(
                        requireActivity(),
                        PermissionUtils.storagePermissions,
                        "文件读写权限说明",
                        "获取读写权限是为了保存图片到手机",
                        "文件读写权限已被拒绝，如需使用保存图片功能请去开启该权限"
                    ) {
                        QrSaveDialog(requireActivity()).show(R.mipmap.c) { isSuccess ->
                            if (isSuccess) {
                                toast("已保存到手机相册")
                            } else {
                                toast("图片保存失败")
                            }
                        }

                    }
                } else {

                    PermissionUtils.requestPermission(
                        requireActivity(),
                        PermissionUtils.storagePermissions,
                        title,
                        explain,
                        "文件读写权限已被拒绝，如需使用保存图片功能请去开启该权限"
                    ) {
                        // This callback runs only after the storage permission is granted. It
                        // saves the image, shows the saved toast and closes the contact dialog, in
                        // that order.
                        PermissionUtils.saveImageToAlbum(requireContext())
                        toast("已保存到手机相册")
                        dialog.dismiss()
                    }
                }
            }
        } else {
            startActivity(Intent(activity, ContactServiceActivity::class.java))
        }
    }

    // 用户举报
    fun onReportClick(view: View?) {
        startActivity(Intent(activity, UserReportActivity::class.java))
    }

    // 隐私条款
    fun onPrivacyClick(view: View?) {
        // The privacy-terms style titles the page "隐私条款", and all other styles use "隐私协议"; the URL
        // is the same in both cases.
        val title = if (LoginStateFlags.isPrivacyTermsStyle()) "隐私条款" else "隐私协议"
        SimpleBrowserActivity.start(requireContext(), UrlProvider.privacyUrl(), title)
    }



    private fun loadFeedAd() {
        // The container is made visible only from the loader's callback, so it keeps its layout
        // visibility until the ad loader reports.
        AdLoaders.showFeedAd(
            requireActivity(),
            binding.feedAdContainer,
            {
                binding.feedAdContainer.visibility = View.VISIBLE
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Casts the host's application to App, so the fragment must run in an application whose
        // class is App.
        mApp = activity?.application as App
        initViewComponent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new binding is inflated for each view, and handlers read the field at click time, so
        // they always act on the current view.
        binding = FragmentTabTwoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flag together with the view lets the next view load its own feed ad in
        // onResume.
        feedAdLoaded = false
    }

    override fun onResume() {
        super.onResume()
        // 统一管理：状态栏设置 + 广告加载
        if (LoginStateFlags.isDarkFontStyle()) {
            // Uses v2 as the title bar with dark status-bar icons; the VIP-popup branch below uses
            // light icons instead.
            ImmersionBar.with(this)
                .titleBar(R.id.v2)
                .statusBarDarkFont(true)
                .init()
        } else if (LoginStateFlags.isVipPopupStyle()) {
            ImmersionBar.with(this)
                .titleBar(R.id.v2)
                .statusBarDarkFont(false)
                .init()
            // Every resume starts with the G1 panel hidden and rebinds y to show it and g1 to hide
            // it again.
            binding.root.findViewById<View>(R.id.G1).setInvisible()
            val btnVip = binding.root.findViewById<View>(R.id.y)
            btnVip.apply {
                setOnClickWithDelay {
                    binding.root.findViewById<View>(R.id.G1).showView()
                }
            }
            val btnClose = binding.root.findViewById<View>(R.id.g1) // 点击关闭弹窗
            btnClose.apply {
                setOnClickWithDelay {
                    binding.root.findViewById<View>(R.id.G1).setInvisible()
                }
            }
        }
        
        // A hidden fragment neither loads the ad nor sets the flag, so a later resume while
        // visible still loads it.
        if (!feedAdLoaded && !isHidden) {
            loadFeedAd()
            feedAdLoaded = true
        }

        // Blocks the calling thread until the user data store emits its first value, so the header
        // below is painted from a settled value.
        val userInfo = runBlocking { get<UserDataStore>().userInfoFlow().first() }
        // The header shows the logged-out state when either the stored user info is missing or
        // mApp.isLogin is false, so stored info alone is not enough.
        if (null == userInfo || !mApp.isLogin) {
            // Branches are checked in order, and the first matching style wins. The logged-in
            // chain below tests order-gated before privacy-terms, while this chain tests them the
            // other way round.
            if (LoginStateFlags.isAvatarInfoStyle()) {
                binding.tvNickname.text = "点击登录"
                binding.root.findViewById<TextView>(R.id.B2).apply {
                    text =  "登录享更多福利"
                }
                binding.imgUser.setImageResource(R.drawable.q)
            } else if (LoginStateFlags.isDarkFontStyle()) {
                binding.tvNickname.text = "登录/注册"
                binding.root.findViewById<TextView>(R.id.B2).apply {
                    text = "点击马上登录"
                }

                binding.imgUser.setImageResource(R.mipmap.d)
                binding.root.findViewById<View>(R.id.V0).visibility = View.GONE
            } else if (LoginStateFlags.isVipPopupStyle()) {
                binding.tvNickname.text = "登录/注册"
                binding.root.findViewById<TextView>(R.id.B2).apply {
                    text = "点击马上登录 >>"
                }
                binding.root.findViewById<View>(R.id.y).setInvisible()
            } else if (LoginStateFlags.isPrivacyTermsStyle()) {
                binding.tvNickname.text = "登录/注册"
                binding.root.findViewById<TextView>(R.id.B2).apply {
                    text = "点击马上登录"
                }
                // The privacy-terms style removes both account buttons from the layout while
                // logged out, and the tourist branch below only makes them invisible, so their
                // space is kept.
                binding.root.findViewById<View>(R.id.N0).setGone()
                binding.root.findViewById<View>(R.id.L0).setGone()
            } else if (LoginStateFlags.isOrderGatedStyle()) {
                binding.tvNickname.text = "点击登录/注册"
                binding.root.findViewById<View>(R.id.N0).setGone()
                // The order-gated style also hides the order row until the user logs in; the
                // logged-in branch shows it again.
                binding.layoutOrder.setGone()
            } else if (LoginStateFlags.isTouristStyle()) {
                binding.tvNickname.text = "登录/注册"
                // The tourist style looks up B2, L0 and N0 as nullable views, so a layout without
                // them is skipped rather than failing.
                binding.root.findViewById<TextView?>(R.id.B2)?.apply {
                    text = "点击马上登录"
                    setVisible()
                }
                binding.root.findViewById<View?>(R.id.L0)?.setInvisible()
                binding.root.findViewById<View?>(R.id.N0)?.setInvisible()
            } else {
                binding.tvNickname.text = "登录/注册"
                binding.imgUser.setImageResource(R.mipmap.d)
            }
        } else {
            if (LoginStateFlags.isAvatarInfoStyle()) {
                binding.tvNickname.text = userInfo.nickname
                binding.imgUser.setImageResource(R.mipmap.e)
                binding.root.findViewById<TextView>(R.id.B2).apply {
                    text = "享受您的省钱之旅"
                }
            } else if (LoginStateFlags.isDarkFontStyle()) {
                binding.tvNickname.text = userInfo.nickname
                binding.imgUser.setImageResource(R.mipmap.e)
                binding.root.findViewById<TextView>(R.id.B2).apply {
                    text = "享受您的省钱之旅"
                }
                binding.root.findViewById<View>(R.id.V0).setVisibility(View.VISIBLE)
            } else if (LoginStateFlags.isVipPopupStyle()) {
                binding.tvNickname.text = userInfo.nickname
                binding.root.findViewById<TextView>(R.id.B2).apply {
                    text = "享受您的省钱之旅"
                }
                binding.root.findViewById<View>(R.id.y).setVisible()
            } else if (LoginStateFlags.isOrderGatedStyle()) {
                // Replaces every '*' in the nickname with 'x', so "138****5678" becomes
                // "138xxxx5678"; a null nickname sets null text, which a TextView displays as
                // empty.
                binding.tvNickname.text = userInfo.nickname?.replace("*", "x")
                binding.root.findViewById<View>(R.id.N0).setVisible()
                binding.layoutOrder.setVisible()
            } else if (LoginStateFlags.isPrivacyTermsStyle()) {
                binding.tvNickname.text = userInfo.nickname?.replace("*", "x")
                binding.root.findViewById<TextView>(R.id.B2).apply {
                    text = "开启您的专属省钱宝典"
                }
                binding.root.findViewById<View>(R.id.N0).setVisible()
                binding.root.findViewById<View>(R.id.L0).setVisible()
            } else if (LoginStateFlags.isTouristStyle()) {
                binding.tvNickname.text = userInfo.nickname?.replace("*", "x")
                // A logged-in tourist-style user sees no subtitle, and the logout and cancel
                // buttons become visible again.
                binding.root.findViewById<TextView?>(R.id.B2)?.setGone()
                binding.root.findViewById<View?>(R.id.L0)?.setVisible()
                binding.root.findViewById<View?>(R.id.N0)?.setVisible()
            } else {
                binding.tvNickname.text = userInfo.nickname
                // Only this default style loads the avatar from userInfo.avatar through Coil; the
                // other styles use fixed images or leave the image as it was.
                binding.imgUser.load(userInfo.avatar)
            }
        }
    }
}
