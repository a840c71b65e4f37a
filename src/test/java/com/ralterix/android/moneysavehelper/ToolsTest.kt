/*
 * Keeps MainActivity's controller so its lifecycle can be paused, stopped and restarted around
 * each visit to the plan screen, as when another screen covers it. Each goal is typed into
 * SetConsumptionPlanActivity, which is built from the intent MainActivity started and then saved.
 * Worked through: 100 and 250 give the final 350元, and "abc" adds nothing, although its save still
 * closes the screen.
 */
package com.ralterix.android.moneysavehelper

import android.widget.EditText
import android.widget.TextView
import com.ralterix.android.moneysavehelper.ui.MainActivity
import com.ralterix.android.moneysavehelper.ui.screen.SetConsumptionPlanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The tools tab totals the saved goals; each save in the plan screen reloads it. */
class ToolsTest : AppTest() {

    @Test
    fun savedGoalsAreSummedOnTheToolsTab() {
        // The controller is kept, not just the activity, because the loop drives pause, stop,
        // restart and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Looked up once and read at the end, so the reload must update this same TextView in
        // place.
        val amount = main.get().findViewById<TextView>(R.id.tv_plan_amount)
        assertEquals("暂无计划", amount.text.toString())
        for (goal in listOf("100", "abc", "250")) {
            main.get().findViewById<TextView>(R.id.tv_set_goals).performClick()
            val intent = shadowOf(main.get()).nextStartedActivity
            // Takes MainActivity to the background while the plan screen is in front; the restart
            // and resume below are what it returns through.
            main.pause().stop()
            val plan = Robolectric.buildActivity(SetConsumptionPlanActivity::class.java, intent).setup().get()
            plan.findViewById<EditText>(R.id.etGoal).setText(goal)
            plan.findViewById<TextView>(R.id.btnSave).performClick()
            // Holds even for "abc", so the screen closes whether or not the text is a number.
            assertTrue(plan.isFinishing)
            main.restart().resume()
            // Runs work posted while MainActivity resumed before the next pass reads the screen.
            ShadowLooper.idleMainLooper()
        }
        assertEquals("350元", amount.text.toString())
    }
}
