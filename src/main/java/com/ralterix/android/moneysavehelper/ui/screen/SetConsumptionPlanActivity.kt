/*
 * Lets the user type a plan goal and save it. The store comes from Koin. Saving adds the plan,
 * posts a refresh event on the default EventBus, and then closes the screen; other activities open
 * it through start().
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralterix.android.moneysavehelper.data.ConsumptionPlanStore
import com.ralterix.android.moneysavehelper.databinding.ActivitySetConsumptionPlanBinding
import com.ralterix.android.moneysavehelper.event.RefreshConsumptionPlanEvent
import com.ralterix.android.moneysavehelper.ui.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

/** Enters a plan's goal; saving stores the plan, tells listeners to refresh, and closes. */
class SetConsumptionPlanActivity : BaseActivity() {
    private lateinit var binding: ActivitySetConsumptionPlanBinding
    /**
     * by inject() resolves the store on first use, not when the activity is created.
     */
    private val store: ConsumptionPlanStore by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetConsumptionPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.tvTitle.text = "设置计划"
        binding.titleBar.ivBack.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener {
            // The goal goes to the store exactly as typed, and the event is posted only after add
            // returns.
            store.add(binding.etGoal.text.toString())
            EventBus.getDefault().post(RefreshConsumptionPlanEvent())
            finish()
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SetConsumptionPlanActivity::class.java))
        }
    }
}
