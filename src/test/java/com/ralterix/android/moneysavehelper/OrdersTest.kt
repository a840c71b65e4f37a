/*
 * Follows the real path from MainActivity's mine tab to the order screen, then checks that
 * screen's pages and its tab colours. The order activity is built from the intent MainActivity
 * actually started, so it gets whatever extras that click put there. Each page's ListView is read
 * through its adapter instead of its laid-out children. Tab highlighting is checked twice: after a
 * tab tap, and after the pager's page changes with no tap at all.
 */
package com.ralterix.android.moneysavehelper

import android.view.View
import android.widget.ListView
import com.ralterix.android.moneysavehelper.ui.MainActivity
import com.ralterix.android.moneysavehelper.ui.screen.MyOrderListAcitivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The mine tab's 我的订单 opens four pages of orders; a tab tap or a swipe shows a page and highlights its tab. */
class OrdersTest : AppTest() {

    @Test
    fun fourPagesOfOrdersAndTabFollowsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_mine).performClick()
        main.findViewById<View>(R.id.layout_order).performClick()
        // nextStartedActivity takes the intent the click above started off the shadow's queue; it
        // gives null when the click started nothing.
        val a = Robolectric.buildActivity(MyOrderListAcitivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The four lists are in tab order, so index i of lists and of tabs below refers to the
        // same page.
        val lists = listOf(a.pageview1.listView, a.pageview2.listView, a.pageview3.listView, a.pageview4.listView)
        assertEquals(4, a.binding.viewPager.adapter!!.count)
        for (list: ListView in lists) {
            // getView(0, null, list) inflates the first row afresh, with no recycled view, so its
            // texts can be read although the ListView was never laid out.
            assertEquals(11, list.adapter.count)
            val row = visibleTexts(list.adapter.getView(0, null, list))
            // The row's texts are the failure message, so a failing page shows what it did hold.
            assertTrue(row.toString(), row.containsAll(listOf("Title", "有效")))
        }
        val tabs = listOf(a.binding.tvTab1, a.binding.tvTab2, a.binding.tvTab3, a.binding.tvTab4)
        // Colours are resolved to ARGB ints, because currentTextColor is compared as a value, not
        // as a resource id.
        val normal = a.getColor(R.color.tab_text_normal)
        val selected = a.getColor(R.color.tab_text_selected)
        a.binding.tvTab3.performClick() // tap 已完成
        // Lets the pager and any listener it posted settle before currentItem and the colours are
        // read.
        ShadowLooper.idleMainLooper()
        // Index 2 is the third page, the one tvTab3 stands for.
        assertEquals(2, a.binding.viewPager.currentItem)
        assertEquals(listOf(normal, normal, selected, normal), tabs.map { it.currentTextColor })
        // No tab is tapped here, so tab 2 can only turn selected if the highlight follows the
        // pager's page changes and not just the tab click handler.
        a.binding.viewPager.currentItem = 1 // swipe to 待付款
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(normal, selected, normal, normal), tabs.map { it.currentTextColor })
    }
}
