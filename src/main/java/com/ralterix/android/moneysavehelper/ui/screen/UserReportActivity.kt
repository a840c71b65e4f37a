/*
 * Runs a feedback screen: onCreate styles the status bar, inflates the binding and then calls
 * initViewComponent, which must come after the binding is set because every method here reads it.
 * initViewComponent reads LoginStateFlags and FeatureFlags to choose the title text and to decide
 * whether the phone field and the layout_submit button are wired. Two text watchers cap the
 * content length and turn the submit control on or off. btnSubmit leads to onSubmitClick, and
 * layout_submit leads to onContactClick. Both of those validate the inputs, show a toast or
 * message and close the activity, either at once or after a delay.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.allen.library.shape.ShapeLinearLayout
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.ad.utils.StatusBarHelper
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.ActivityUserReportBinding
import com.ralterix.android.moneysavehelper.extensions.FeatureFlags
import com.ralterix.android.moneysavehelper.extensions.ViewExtensions
import com.ralterix.android.moneysavehelper.extensions.showToast
import com.ralterix.android.moneysavehelper.ui.BaseActivity
import com.ralterix.android.moneysavehelper.utils.LoginStateFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//意见反馈页面
class UserReportActivity : BaseActivity() {

    // ViewBinding 实例，用于访问和修改布局中的视图
    lateinit var binding: ActivityUserReportBinding

    // 返回按钮点击事件处理函数
    private fun onBackClick(v: View) {
        // Closes the page without keeping any text the user typed.
        finish()
    }

    // 提交反馈按钮点击事件处理函数
    private fun onSubmitClick(view: View){
        val content = binding.etContent.text.toString()
        val phoneNum = binding.etPhone.text.toString()
        // The phone check runs before the content check, and only when requirePhone is set. It
        // needs exactly 11 characters, so a 10-character entry is rejected even when content is
        // present.
        if (LoginStateFlags.requirePhone() && phoneNum.length != 11) {
            showToast("请输入有效的手机号")
            return
        }
        // A length below 1 means the content is empty. Whitespace-only text still passes.
        if (content.length < 1){
            showToast("请输入反馈内容！")
        } else {
            // Order sets priority: the submit-flow flag wins over subscriber status, which wins
            // over the extended limit.
            if (FeatureFlags.isSubmitFlowEnabled()) {
                // 提交成功，关闭页面
                showToast("提交成功，我们会尽快与您联系！")
                finish()
            } else {
                if (LoginStateFlags.isSubscriber()) {
                    showMessage("感谢您的宝贵意见！")
                    finish()
                } else {
                    if (LoginStateFlags.isExtendedLimit()){
                        // Hides the soft keyboard before the loading state is shown on
                        // layout_submit.
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                        ViewExtensions.startLoading(binding.root.findViewById<View>(R.id.layout_submit))
                        // Waits 2 s off the main thread, then finishes on Main. lifecycleScope
                        // cancels the job if the activity is destroyed first.
                        lifecycleScope.launch(Dispatchers.Default) {
                            delay(2000)
                            withContext(Dispatchers.Main){
                                finish()
                            }
                        }
                    } else {
                        showToast("感谢您的宝贵意见！")
                        finish()
                    }
                }
            }
        }
    }

    // 带联系方式的提交按钮点击事件处理函数
    private fun onContactClick(view: View){
        // 获取用户输入的反馈内容和联系方式
        val content = binding.etContent.text?.toString() ?: ""
        // Falls back to "" so that the emptiness checks below never meet a null value.
        val phoneNum = binding.etPhone.text?.toString() ?: ""
        // 检查反馈内容是否为空
        if (content.isEmpty()){
            showToast("请输入反馈内容！")
        } else {
            // 检查联系方式是否为空
            if (phoneNum.isEmpty()){
                showToast("请输入联系方式！")
            } else {
                // 提交成功，关闭页面
                showToast("感谢您的宝贵意见！")
                // The toast shows at once, and the page closes 1 s later through the same
                // lifecycle-bound coroutine pattern.
                lifecycleScope.launch(Dispatchers.Default) {
                    delay(1000)
                    withContext(Dispatchers.Main) {
                        finish()
                    }
                }
            }
        }
    }

    // 初始化界面组件和事件监听器
    fun initViewComponent(){

        val enableColor = getColor(R.color.theme_color)
        // Parsed from an ARGB hex string and passed to the phone-mode button when it is disabled.
        val disableColor = Color.parseColor("#80FF5900")

        // Title priority is isMainPage first, then isSingleCondition, then the phone layout. Only
        // the phone-layout branch styles layout_title and disables the button.
        val isMainPage = FeatureFlags.isSubmitFlowEnabled()
                || LoginStateFlags.isSubscriber()
                || LoginStateFlags.isImmersiveMode()

        val isSingleCondition = LoginStateFlags.isSuggestionMode()
                || LoginStateFlags.isExtendedLimit()

        val isShowPhoneLayout = LoginStateFlags.showPhoneField()

        // 设置标题栏文字
        if (isMainPage) {
            binding.titleBar.tvTitle.text = "意见反馈"
        } else {
            if (isSingleCondition) {
                binding.titleBar.tvTitle.text = "建议反馈"
            } else {
                if (isShowPhoneLayout) {
                    binding.root.findViewById<View>(R.id.layout_title)?.let {
                        ImmersionBar.with(this).titleBar(it).statusBarDarkFont(true).init()
                    }
                    binding.titleBar.tvTitle.text = "意见反馈"
                    // 初始状态为不可用
                    val submitButton = binding.root.findViewById<ShapeLinearLayout>(R.id.layout_submit)
                    // The button starts disabled, and only the watchers below can enable it once
                    // both fields hold text.
                    submitButton?.isEnabled = false
                } else {
                    binding.titleBar.tvTitle.text = "用户反馈"
                }
            }
        }
        // 设置返回按钮点击事件
        binding.titleBar.ivBack.setOnClickListener(::onBackClick)
        // 设置内容输入框文本变化监听器
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // count is the length before any trimming.
                val count = editable?.length ?: 0
                val maxLimit = if (LoginStateFlags.isSubscriber() || LoginStateFlags.isExtendedLimit()) 500 else 200
                // The limit is re-read on every edit. For example, pasting 230 characters under a
                // 200 limit deletes indices 200 to 230. That deletion fires this callback again
                // with count 200, which trims nothing.
                if (count > maxLimit) editable?.delete(maxLimit, count)
                // 动态显示当前字数（使用 binding 直接获取视图）
                binding.tvCount.apply {
                    // Reads the field again rather than using count, so that after trimming it
                    // shows 200/200 rather than 230/200.
                    text = "${binding.etContent.text.length}/$maxLimit"
                }
                
                // 统一处理按钮状态（根据是否需要手机号输入动态调整）
                val hasContent = count > 0
                if (LoginStateFlags.showPhoneField()){
                    // Elvis binds tighter than >, so this evaluates (length ?: 0) > 0 and both
                    // fields must be non-empty.
                    val hasPhone = hasContent && binding.etPhone.text?.length ?: 0 > 0
                    binding.root.findViewById<ShapeLinearLayout>(R.id.layout_submit)?.apply {
                        isEnabled = hasPhone
                        // Passes disableColor when the button is disabled and enableColor
                        // otherwise.
                        shapeBuilder
                            ?.z(if (!hasPhone) disableColor else enableColor)
                            ?.e(this@apply)
                    }
                } else {
                    // 纯文本输入场景：内容不为空则启用提交按钮
                    binding.btnSubmit.isEnabled = hasContent
                }
            }
        })
        // Registered only with the phone layout, so an edit to either field recomputes the same
        // enabled state.
        if (isShowPhoneLayout) {
            binding.etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {}

                override fun afterTextChanged(s: Editable?) {
                    // The content length is read live here, so the button state stays correct
                    // whichever field the user edits last.
                    val hasContent = binding.etContent.text?.length ?: 0 > 0
                    val hasPhone = s?.length ?: 0 > 0
                    val shouldEnable = hasContent && hasPhone
                    binding.root.findViewById<ShapeLinearLayout>(R.id.layout_submit)?.apply {
                        isEnabled = shouldEnable
                        shapeBuilder
                            ?.z(if (!shouldEnable) disableColor else enableColor)
                            ?.e(this@apply)
                    }
                }
            })
        }
        // 设置提交按钮点击事件
        binding.btnSubmit.setOnClickListener(::onSubmitClick)
        // 设置带联系方式的提交按钮点击事件
        if (isShowPhoneLayout){
            // In phone mode, layout_submit routes to onContactClick, which needs a non-empty phone
            // of any length instead of 11 digits.
            binding.root.findViewById<ShapeLinearLayout>(R.id.layout_submit)?.setOnClickListener(::onContactClick)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置状态栏样式
        if (LoginStateFlags.isSuggestionMode() || LoginStateFlags.isImmersiveMode()) {
            // Suggestion and immersive modes use dark status-bar text. All other modes go through
            // StatusBarHelper.
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else {
            StatusBarHelper.setupStatusBar(this)
        }
        
        // 初始化 ViewBinding
        binding = ActivityUserReportBinding.inflate(layoutInflater)
        // The content view must be set before initViewComponent, because that method uses
        // findViewById on binding.root.
        setContentView(binding.root)
        
        initViewComponent()
    }
}
