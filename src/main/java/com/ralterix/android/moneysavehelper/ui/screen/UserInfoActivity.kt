/*
 * Shows the stored user's nickname and phone number and lets the user log out or delete the
 * account, each after a confirmation dialog. onCreate builds the binding and sets app, then wires
 * the controls in initViewComponent before filling the fields in initViewData. Both account
 * actions run the same steps in lifecycleScope: the repository call, clearing the app login flag,
 * LoginManager logout, opening MainActivity, then a toast. When isLoggedIn() is true,
 * initViewComponent swaps in a second set of listeners and a different title.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.ad.utils.StatusBarHelper
import com.ralterix.android.moneysavehelper.App
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.ActivityUserInfoBinding
import com.ralterix.android.moneysavehelper.extensions.setOnSafeClickListener
import com.ralterix.android.moneysavehelper.ui.BaseActivity
import com.ralterix.android.moneysavehelper.ui.MainActivity
import com.ralterix.android.moneysavehelper.utils.DialogUtils
import com.ralterix.android.moneysavehelper.utils.isLoggedIn
import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.repo.login.LoginRepository
import com.phone580.fzsproductsdk.ui.fragment.LoginManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.get

class UserInfoActivity : BaseActivity() {

    /**
     * Resolved from Koin when the activity is constructed, so LoginRepository must be registered
     * before this screen opens.
     */
    private val loginRepository : LoginRepository = get()
    lateinit var binding: ActivityUserInfoBinding
    lateinit var app: App

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setupStatusBar(this)
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be set before initViewComponent and initViewData, since both read app.
        app = (application as App)
        initViewComponent()
        initViewData()
    }

    fun initViewData() {
        runBlocking {
           // first() reads only the current stored value and stops collecting, so later changes to
           // the user info do not refresh this screen; runBlocking makes onCreate wait for that
           // value.
           val userInfo = get<UserDataStore>().userInfoFlow().first()
            // With no stored user, the views keep the text the layout gives them.
            if (userInfo == null) return@runBlocking
            // The fields are filled only when a stored user exists and app.isLogin() is also true.
            if (app.isLogin()) {
                binding.tvNickname.text = userInfo.nickname
                binding.tvMobile.text = userInfo.mobile
                binding.ivAvatar.setImageResource(R.mipmap.e)
            }
        }
    }

    fun initViewComponent() {
        binding.titleBar.tvTitle.text = "个人中心"
        binding.titleBar.ivBack.setOnClickListener {
            finish()
        }
        // Shown by default; it is hidden again below when isLoggedIn() is true.
        binding.titleBar.rightLayout.visibility = View.VISIBLE
        binding.titleBar.tvRight.text = "注销"
        binding.titleBar.rightLayout.setOnClickListener {
            DialogUtils.showCancelAccountDialog(
                this@UserInfoActivity,
                "确定注销账号吗？\n用户数据将会清空不可恢复")
            {
                // Waits off the main thread for the server call; the local login flag is cleared and
                // MainActivity opened after it returns, whether it succeeded or not.
                lifecycleScope.launch {
                    loginRepository.cancelAccount()
                    app.setLogin(false)
                    LoginManager.getInstance().userLogout()
                    startActivity(Intent(this@UserInfoActivity, MainActivity::class.java))
                    showToast("注销成功！")
                }
            }
        }
        binding.btnLogout.setOnClickListener {
            DialogUtils.showLogoutDialog(
                this@UserInfoActivity,
                "确定退出登录吗？") {
                lifecycleScope.launch {
                    // Follows the same steps as account cancellation but calls logout(); the login
                    // flag is cleared only after this call returns.
                    loginRepository.logout()
                    app.setLogin(false)
                    LoginManager.getInstance().userLogout()
                    startActivity(Intent(this@UserInfoActivity, MainActivity::class.java))
                    showToast("退出成功！")
                }
            }
        }
        // isLoggedIn() is a separate check from the app.isLogin() used in initViewData; when it is
        // true, the code below overrides the title and listeners set above.
        if (isLoggedIn()) {
            binding.titleBar.tvTitle.text = "账号设置"
            binding.titleBar.rightLayout.visibility = View.GONE
            // This replaces the listener set on btnLogout above, so a logged-in user sees only
            // this dialog's message.
            binding.btnLogout.setOnClickListener {
                DialogUtils.showLogoutDialog(
                    this@UserInfoActivity,
                    "退出登录后将不再享有该账户的全部权益" +
                            "，是否确定？") {
                    lifecycleScope.launch {
                        loginRepository.logout()
                        app.setLogin(false)
                        LoginManager.getInstance().userLogout()
                        startActivity(Intent(this@UserInfoActivity, MainActivity::class.java))
                        showToast("退出成功！")
                    }
                }

            }
            // With the title-bar action hidden, account cancellation for a logged-in user is
            // reached through this view.
            findViewById<View>(R.id.u).setOnSafeClickListener {
                DialogUtils.showCancelAccountDialog(
                    this@UserInfoActivity,
                    "注销账号同时删除所有数据，以及账号下的全部权益，是否确定？")
                {
                    lifecycleScope.launch {
                        loginRepository.cancelAccount()
                        app.setLogin(false)
                        LoginManager.getInstance().userLogout()
                        startActivity(Intent(this@UserInfoActivity, MainActivity::class.java))
                        showToast("注销成功！")
                    }
                }
            }
        }
    }

}
