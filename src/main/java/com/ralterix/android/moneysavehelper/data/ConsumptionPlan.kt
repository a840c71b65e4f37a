package com.ralterix.android.moneysavehelper.data

/** One saved consumption plan; [goal] is the amount (元) as the user typed it. */
class ConsumptionPlan(val id: Long, val goal: String?)
