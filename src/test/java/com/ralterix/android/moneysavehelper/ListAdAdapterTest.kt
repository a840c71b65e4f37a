/*
 * Drives BaseListAdAdapter with a two-span grid in a RecyclerView. It checks where ad rows are
 * inserted, when their ads load, and which data index listeners receive. It also checks how
 * load-more continues the pattern and how an empty list shows the footer.
 */
package com.ralterix.android.moneysavehelper

import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.moneysavehelper.ui.adapters.BaseListAdAdapter
import com.ralterix.android.moneysavehelper.ui.adapters.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A two-column list with an ad row after the first row, then after every two rows. */
class ListAdAdapterTest : AppTest() {

    /**
     * Each row holds getSpanCount() items. A leading row of 1 and an interval of 2 rows therefore
     * mean an ad after 2 items and then after every 4.
     */
    class Adapter(a: FragmentActivity, val leading: Int = 1, val interval: Int = 2) : BaseListAdAdapter<String>(a) {
        override fun getSpanCount() = 2
        override fun getLeadingAdRows() = leading
        override fun getAdRowsInterval() = interval
        override fun getItemLayoutId() = R.layout.item_order
        override fun getAdLayoutId() = R.layout.inc_simple_row
        override fun getAdViewId() = R.id.N2
        override fun convert(holder: BaseViewHolder, item: String) {
            (holder.getViewOrNull(R.id.tvOrderTitle) as TextView).text = item
        }
    }

    @Test
    fun interleavesAdsLoadsThemWhenSettledAndReportsDataIndices() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val rv = RecyclerView(activity)
        // The fixed size gives the RecyclerView a height for layout and for the touch coordinates
        // below.
        activity.setContentView(rv, ViewGroup.LayoutParams(1000, 4000))
        val adapter = Adapter(activity)
        val clicks = ArrayList<String>()
        adapter.setOnItemClickListener { s, i -> clicks += "$s@$i" }
        adapter.setChildClickIds(R.id.tvOrderNo)
        adapter.setOnItemChildClickListener { id, s, i -> clicks += "$id $s@$i" }
        adapter.setChildLongClickIds(R.id.tvOrderTitle)
        adapter.setOnItemChildLongClickListener { id, s, i -> clicks += "long $id $s@$i" }
        adapter.attachRecyclerView(rv)
        fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        fun row(pos: Int) = rv.findViewHolderForAdapterPosition(pos)!!.itemView
        fun ads() = adapter.getItems().indices.filter { adapter.getItems()[it] is BaseListAdAdapter.AdBean }
        fun touch(action: Int, y: Float, t: Long) = rv.dispatchTouchEvent(MotionEvent.obtain(0, t, action, 500f, y, 0))

        adapter.setData(List(10) { "i$it" })
        idle(10)
        // Ten items lay out as i0 i1, ad, i2 to i5, ad, i6 to i9. That puts the ads at 2 and 7,
        // with none after i9.
        assertEquals(listOf(2, 7), ads())
        assertEquals(listOf("i0"), visibleTexts(row(0)))
        // The first ad row loads as it is bound; the second waits (one load at a time).
        assertEquals(listOf("广告"), visibleTexts(row(2)))
        assertEquals(emptyList<String>(), visibleTexts(row(7)))
        idle(600)
        // While dragging, a rebound ad row starts no load; once settled for 1 s it does.
        touch(MotionEvent.ACTION_DOWN, 3900f, 0)
        touch(MotionEvent.ACTION_MOVE, 3700f, 100)
        adapter.notifyItemChanged(7)
        idle(10)
        assertEquals(emptyList<String>(), visibleTexts(row(7)))
        touch(MotionEvent.ACTION_UP, 3700f, 200)
        // 1500 ms covers the one second the list must stay still after the finger lifts.
        idle(1500)
        assertEquals(listOf("广告"), visibleTexts(row(7)))

        adapter.setData(List(6) { "i${it + 10}" }, loadMore = true)
        idle(10)
        // Load-more appends the ad after i9 at 12, then i10 to i13, an ad at 17, then i14 and i15.
        assertEquals(listOf(2, 7, 12, 17), ads())
        row(8).performClick()
        row(18).findViewById<TextView>(R.id.tvOrderNo).performClick()
        row(18).findViewById<TextView>(R.id.tvOrderTitle).performLongClick()
        // Row 8 holds i6 and row 18 holds i14. Listeners get the index in the data list, not the
        // adapter position.
        assertEquals(listOf("i6@6", "${R.id.tvOrderNo} i14@14", "long ${R.id.tvOrderTitle} i14@14"), clicks)

        adapter.setData(listOf("a", "b"))
        // Two items still get the leading ad after them, at index 2.
        assertEquals(listOf(2), ads())
        adapter.footerView = TextView(activity).apply { text = "空" }
        adapter.setData(emptyList())
        idle(10)
        assertEquals(listOf("空"), visibleTexts(row(0)))
        // The footer of an empty list is stretched to the RecyclerView's full height.
        assertEquals(rv.height, adapter.footerView!!.layoutParams.height)
    }

    @Test
    fun negativeLeadingAndIntervalMeanNoAdsOnLoadMoreToo() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = Adapter(activity, -1, -1)
        adapter.setData(List(4) { "i$it" })
        adapter.setData(List(8) { "i${it + 4}" }, loadMore = true)
        // After both calls, getItems holds only the data, in order.
        assertEquals(List(12) { "i$it" }, adapter.getItems())
    }
}
