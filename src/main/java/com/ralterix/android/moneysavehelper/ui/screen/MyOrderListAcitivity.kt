/*
 * Shows four swipeable pages of order lists under a title bar whose back arrow closes the
 * activity. setupPages inflates each page binding, fills that page's ListView through its own
 * OrderListAdapter, and hands the page roots to a TabPagerAdapter in page order. The pager and the
 * four tab labels stay in step through selectTab. A swipe reaches selectTab from onPageSelected,
 * and a label click changes the current item, which then triggers the same callback.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.os.Bundle
import com.ralterix.android.ad.utils.StatusBarHelper
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.ActivityListOrdersBinding
import com.ralterix.android.moneysavehelper.databinding.PageOrder1Binding
import com.ralterix.android.moneysavehelper.databinding.PageOrder2Binding
import com.ralterix.android.moneysavehelper.databinding.PageOrder3Binding
import com.ralterix.android.moneysavehelper.databinding.PageOrder4Binding
import com.ralterix.android.moneysavehelper.ui.BaseActivity
import com.ralterix.android.moneysavehelper.ui.adapters.OrderListAdapter
import com.ralterix.android.moneysavehelper.ui.adapters.TabPagerAdapter
import model.Order

class MyOrderListAcitivity : BaseActivity(){

    lateinit var binding: ActivityListOrdersBinding

    /**
     * These page bindings are lateinit, so each must be inflated before its matching initPage call
     * reads it, or the access throws UninitializedPropertyAccessException.
     */
    lateinit var pageview1: PageOrder1Binding
    lateinit var pageview2: PageOrder2Binding
    lateinit var pageview3: PageOrder3Binding
    lateinit var pageview4: PageOrder4Binding


    /**
     * There is one adapter per page, each over its own order list from createSampleOrders.
     */
    lateinit var adapter1: OrderListAdapter
    lateinit var adapter2: OrderListAdapter
    lateinit var adapter3: OrderListAdapter
    lateinit var adapter4: OrderListAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        

        StatusBarHelper.initStatusBar(this)

        binding = ActivityListOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutTitle.tvTitle.text = "我的订单"
        binding.layoutTitle.ivBack.setOnClickListener {
            finish()
        }

        setupPages()
    }

    private fun setupPages(){
        var adapter = TabPagerAdapter()

        pageview1 = PageOrder1Binding.inflate(layoutInflater)
        initPageOne()
        pageview2 = PageOrder2Binding.inflate(layoutInflater)
        initPageTwo()
        pageview3 = PageOrder3Binding.inflate(layoutInflater)
        initPageThree()
        pageview4 = PageOrder4Binding.inflate(layoutInflater)
        initPageFour()

        // The order of these calls sets each page's position: pageview1 is page 0, which matches
        // tvTab1 and index 0 in selectTab.
        adapter.addView(pageview1.root)
        adapter.addView(pageview2.root)
        adapter.addView(pageview3.root)
        adapter.addView(pageview4.root)

        binding.viewPager.setAdapter(adapter)

        binding.viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // A tab label shows its page; onPageSelected then highlights the label, as on a swipe.
        binding.tvTab1.setOnClickListener { binding.viewPager.currentItem = 0 }
        binding.tvTab2.setOnClickListener { binding.viewPager.currentItem = 1 }
        binding.tvTab3.setOnClickListener{ binding.viewPager.currentItem = 2 }
        binding.tvTab4.setOnClickListener { binding.viewPager.currentItem = 3 }

        // No page change has happened yet, so the first label is highlighted here directly.
        selectTab(0)
    }



    /**
     * Returns a new list of 11 identical orders with fixed field values. Each page calls it, so
     * the four adapters never share one list.
     */
    fun createSampleOrders(): ArrayList<Order> {
        val orders = ArrayList<Order>()
        for (i in 0 until 11) {
            orders.add(Order("Title", "10.3", "2024-07-05", "2024-07-05", "20240705", "有效"))
        }
        return orders
    }

    fun initPageOne(){
        adapter1 = OrderListAdapter(this, createSampleOrders())
        pageview1.listView.setAdapter(adapter1)
        // The ListView shows emptyView instead of rows whenever the adapter reports zero items.
        pageview1.listView.setEmptyView(pageview1.emptyView)

    }

    fun initPageTwo(){
        adapter2 = OrderListAdapter(this, createSampleOrders())
        pageview2.listView.setAdapter(adapter2)
        pageview2.listView.setEmptyView(pageview2.emptyView)
    }

    fun initPageThree(){
        adapter3 = OrderListAdapter(this, createSampleOrders())
        pageview3.listView.setAdapter(adapter3)
        pageview3.listView.setEmptyView(pageview3.emptyView)
    }

    fun initPageFour(){
        adapter4 = OrderListAdapter(this, createSampleOrders())
        pageview4.listView.setAdapter(adapter4)
        pageview4.listView.setEmptyView(pageview4.emptyView)
    }





    /**
     * Resets all four labels to the normal color, then colors only the label for index; an index
     * outside 0 to 3 leaves every label normal. For example, selectTab(2) after a swipe to the
     * third page highlights tvTab3 alone.
     */
    fun selectTab(index: Int){
        binding.tvTab1.setTextColor(getColor(R.color.tab_text_normal))
        binding.tvTab2.setTextColor(getColor(R.color.tab_text_normal))
        binding.tvTab3.setTextColor(getColor(R.color.tab_text_normal))
        binding.tvTab4.setTextColor(getColor(R.color.tab_text_normal))
        when(index){
            0->{
                binding.tvTab1.setTextColor(getColor(R.color.tab_text_selected))
            }
            1->{
                binding.tvTab2.setTextColor(getColor(R.color.tab_text_selected))
            }
            2->{
                binding.tvTab3.setTextColor(getColor(R.color.tab_text_selected))
            }
            3->{
                binding.tvTab4.setTextColor(getColor(R.color.tab_text_selected))
            }
        }
    }
}
