/*
 * Keeps consumption plans in a one-table SQLite database at version 1. add inserts a goal and lets
 * SQLite assign the id; all reads every row back as ConsumptionPlan objects.
 */
package com.ralterix.android.moneysavehelper.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The consumption plans saved on the device, in the SQLite table `consumption_plan`. */
class ConsumptionPlanStore(context: Context) : SQLiteOpenHelper(context, "consumption_plan.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE consumption_plan (id INTEGER PRIMARY KEY AUTOINCREMENT, goal TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun add(goal: String) {
        writableDatabase.insert("consumption_plan", null, ContentValues().apply { put("goal", goal) })
    }

    fun all(): List<ConsumptionPlan> {
        val plans = ArrayList<ConsumptionPlan>()
        // Sorting by the autoincrement id returns plans in insertion order. An empty table gives
        // an empty list, and use closes the cursor.
        readableDatabase.query("consumption_plan", arrayOf("id", "goal"), null, null, null, null, "id").use {
            while (it.moveToNext()) {
                plans.add(ConsumptionPlan(it.getLong(0), it.getString(1)))
            }
        }
        return plans
    }
}
