/*
 * Lets a ViewPager page through a list of ready-made views, attaching and detaching them on
 * demand.
 */
package com.ralterix.android.moneysavehelper.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** Pages are plain views, shown in the order they were added. */
class TabPagerAdapter : PagerAdapter() {
    private val views = ArrayList<View>()

    /**
     * Nothing here calls notifyDataSetChanged, so if views are added after a pager starts using
     * this adapter, the caller must call it.
     */
    fun addView(view: View) {
        views.add(view)
    }

    override fun getCount(): Int = views.size

    /**
     * instantiateItem returns the view itself as the page key, which is why identity is the right
     * test.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
