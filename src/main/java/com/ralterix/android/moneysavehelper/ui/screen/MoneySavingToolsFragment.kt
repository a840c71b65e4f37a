/*
 * Shows the total of all consumption plan goals on a screen that also holds an ad and a button for
 * setting goals. During initView the fragment registers with EventBus, attaches an observer to the
 * view model's plans, and then asks the view model to load them. Each later
 * RefreshConsumptionPlanEvent repeats the load, and the observer redraws the total. The EventBus
 * registration made in initView is released in onDestroy.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.ad.core.loadAdInto
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.FragmentMoneySavingToolsBinding
import com.ralterix.android.moneysavehelper.event.RefreshConsumptionPlanEvent
import com.ralterix.android.moneysavehelper.extensions.setOnSingleClickListener
import com.ralterix.android.moneysavehelper.utils.NumericUtils
import com.ralterix.android.moneysavehelper.viewmodel.ConsumptionPlanViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import splitties.init.appCtx
import splitties.resources.color

class MoneySavingToolsFragment : BaseFragment<FragmentMoneySavingToolsBinding>() {
    private val viewModel: ConsumptionPlanViewModel by viewModel()
    
    private fun initData() {
        viewModel.loadPlans()
    }
    
    private fun observeConsumptionPlans() {
        // Adds up only the goal strings that are non-empty and pass NumericUtils.isNumber,
        // skipping the rest; if "100" and "50" pass the check, goals "100", "" and "50" give 150,
        // shown as "150元". A null or empty list shows the no-plan text in grey instead.
        viewModel.plans.observe(this) { plans ->
            if (!plans.isNullOrEmpty()) {
                // 累加所有计划的 goal 字段（元）
                var totalGoals = 0L
                for (plan in plans) {
                    if (!plan.goal.isNullOrEmpty() && NumericUtils.isNumber(plan.goal)) {
                        totalGoals += plan.goal.toLong()
                    }
                }
                
                // 设置显示文本和颜色
                binding.tvPlanAmount.text = totalGoals.toString() + "元"
                binding.tvPlanAmount.setTextColor(appCtx.color(R.color.plan_amount))
            } else {
                // 数据为空时显示默认文本和颜色
                binding.tvPlanAmount.text = "暂无计划"
                binding.tvPlanAmount.setTextColor(Color.parseColor("#999999"))
            }
        }
    }
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMoneySavingToolsBinding {
        return FragmentMoneySavingToolsBinding.inflate(inflater)
    }
    
    override fun loadAd() {
        loadAdInto(requireActivity(), binding.flAd)
    }
    
    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .titleBar(binding.topBar)
            .statusBarDarkFont(true)
            .init()
        // The isRegistered check keeps a second initView call from registering the fragment again,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.tvSetGoals.setOnSingleClickListener {
            SetConsumptionPlanActivity.start(requireActivity())
        }
        observeConsumptionPlans()
        initData()
    }
    
    /**
     * Delivered on the main thread, so the reload and the text update that follows both run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshConsumptionPlan(event: RefreshConsumptionPlanEvent) {
        initData()
    }
    
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
