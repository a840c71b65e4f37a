package com.ralterix.android.moneysavehelper

import android.widget.ListView
import com.ralterix.android.moneysavehelper.ui.screen.MyOrderListAcitivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Job 8: four pages of orders; the highlighted tab follows the page. */
class OrdersTest : AppTest() {

    @Test
    fun fourPagesOfOrdersAndTabFollowsSwipe() {
        val a = Robolectric.buildActivity(MyOrderListAcitivity::class.java).setup().get()
        val lists = listOf(a.pageview1.listView, a.pageview2.listView, a.pageview3.listView, a.pageview4.listView)
        assertEquals(4, a.binding.viewPager.adapter!!.count)
        for (list: ListView in lists) {
            assertEquals(11, list.adapter.count)
            val row = visibleTexts(list.adapter.getView(0, null, list))
            assertTrue(row.toString(), row.containsAll(listOf("Title", "有效")))
        }
        a.binding.viewPager.currentItem = 2
        ShadowLooper.idleMainLooper()
        val tabs = listOf(a.binding.tvTab1, a.binding.tvTab2, a.binding.tvTab3, a.binding.tvTab4)
        val normal = a.getColor(R.color.tab_text_normal)
        assertEquals(listOf(normal, normal, a.getColor(R.color.tab_text_selected), normal), tabs.map { it.currentTextColor })
    }
}
