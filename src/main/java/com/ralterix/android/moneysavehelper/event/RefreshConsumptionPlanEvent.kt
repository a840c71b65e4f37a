package com.ralterix.android.moneysavehelper.event

/** Posted on the EventBus when a consumption plan has been saved, so the total is reloaded. */
class RefreshConsumptionPlanEvent
