/*
 * Holds the saved consumption plans for a screen to observe. plans has no value until loadPlans
 * runs, and each call replaces it with a fresh read from the store.
 */
package com.ralterix.android.moneysavehelper.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralterix.android.moneysavehelper.data.ConsumptionPlan
import com.ralterix.android.moneysavehelper.data.ConsumptionPlanStore

class ConsumptionPlanViewModel(private val store: ConsumptionPlanStore) : ViewModel() {
    private val _plans = MutableLiveData<List<ConsumptionPlan>>()
    val plans: LiveData<List<ConsumptionPlan>> = _plans

    /** Reads the saved plans on the calling (main) thread; the table is tiny. */
    fun loadPlans() {
        _plans.value = store.all()
    }
}
