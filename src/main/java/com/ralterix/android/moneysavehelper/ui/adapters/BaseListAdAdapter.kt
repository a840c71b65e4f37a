/*
 * Abstract RecyclerView adapter that shows a grid of T items with full-width ad slots mixed in,
 * plus one full-width placeholder row when a fresh list is empty. setData builds the mixed items
 * list (AdBean, EmptyBean or T) alongside a data list that holds only the T values, and
 * getItemViewType with onCreateViewHolder maps each entry to an ad, item or footer holder.
 * attachRecyclerView installs the grid layout and a scroll listener, and must be called for the
 * span rules and scroll-driven loading to apply. Ad slots load when they are bound. A drag turns
 * loading off, a settled scroll turns it back on and rebinds the visible slots that have no ad,
 * and adLoading allows only one load at a time.
 */
package com.ralterix.android.moneysavehelper.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.ad.core.LoadedAd
import com.ralterix.android.ad.utils.AdUtils
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.extensions.clickWithDelay

abstract class BaseListAdAdapter<T>(context: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val activity: FragmentActivity
    /**
     * Holds only the T values, in order, without ads or the empty marker. Positions passed to
     * click listeners are indices into this list, not into items.
     */
    private val data = ArrayList<T>()
    /**
     * typeItem rows take one grid span, and typeAd rows take the full width.
     */
    private val typeItem = 1
    val typeAd = 2
    /**
     * Holds the rendered rows: T values, AdBean slots, or a lone EmptyBean. Its indices are
     * adapter positions.
     */
    private val items: ArrayList<Any?> = ArrayList()

    /**
     * onCreateViewHolder gives any type other than 1 and 2 a FooterViewHolder. This value must
     * therefore differ from typeItem and typeAd for the empty row to show footerView.
     */
    var emptyViewType: Int = 0

    var recyclerView: RecyclerView? = null

    /**
     * Added to the footer row when that row binds, sized to the RecyclerView's height at that
     * moment.
     */
    var footerView: View? = null

    private var onItemClickListener: ((T, Int) -> Unit)? = null
    private var onItemLongClickListener: ((T, Int) -> Unit)? = null
    private var childClickIds: List<Int>? = null
    private var onItemChildClickListener: ((Int, T, Int) -> Unit)? = null
    private var childLongClickIds: List<Int>? = null
    private var onItemChildLongClickListener: ((Int, T, Int) -> Unit)? = null
    private var onItemChildViewClickListener: ((Int, T, View, Int) -> Unit)? = null

    /**
     * Cleared when a drag starts and set again one second after the scroll settles. While it is
     * false, binding an empty ad slot starts no load.
     */
    private var adEnabled = true
    /**
     * True from the start of any ad load until 500 ms after it succeeds or fails. A slot bound
     * meanwhile is skipped and loads only when it is bound again.
     */
    private var adLoading = false
    /**
     * Sets the loading switch. Given a visible range, it also rebinds each ad slot in that range
     * that has no ad and is neither loading nor exposed, so onBindViewHolder starts its load.
     * Called with only false, it just turns loading off. Failed slots pass this filter but return
     * early on bind.
     */
    private fun canLoadAd(canLoadAd: Boolean, firstPosition: Int = NO_POSITION, lastPosition: Int = NO_POSITION) {
        adEnabled = canLoadAd
        if (!adEnabled) {
            return
        }
        if (firstPosition == NO_POSITION || lastPosition == NO_POSITION) {
            return
        }
        loadStart = firstPosition
        loadEnd = lastPosition
        val canLoadAdList = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (index in firstPosition..lastPosition && item is AdBean) {
                if (item.adCore == null && !item.isLoading && !item.isExposed) {
                    canLoadAdList.add(index)
                }
            }
        }
        canLoadAdList.forEach {
            notifyItemChanged(it)
        }
    }

    /**
     * State of one ad slot. A successful load sets adCore and isExposed, and a failure sets
     * isFailed, after which that slot object is never loaded again. isLoading is true only while a
     * request is pending.
     */
    class AdBean {
        var adCore: LoadedAd? = null
        var isLoading: Boolean = false
        var isExposed: Boolean = false
        var isFailed: Boolean = false
    }

    /**
     * Marker for the single row shown when a fresh setData call gets an empty list.
     */
    class EmptyBean

    abstract fun getSpanCount(): Int

    abstract fun getItemLayoutId(): Int

    abstract fun getAdLayoutId(): Int

    abstract fun getAdViewId(): Int

    /**
     * Leading rows are item rows before the first ad, and the interval is item rows between ads.
     * When both are negative, no ads are placed. Elsewhere setData uses getSpanCount() *
     * getAdRowsInterval() with %, so a zero product throws ArithmeticException there.
     */
    abstract fun getLeadingAdRows(): Int

    abstract fun getAdRowsInterval(): Int

    init {
        activity = context
    }

    /**
     * With loadMore false, items and data are rebuilt from scratch; with loadMore true, both get
     * the new values appended. emptyValue keeps every ad slot out while still adding the items.
     */
    fun setData(
        dataList: List<T>,
        loadMore: Boolean = false,
        emptyValue: Boolean = false
    ) {
        if (loadMore) {
            val beforeSize = items.size
            // An empty page adds nothing and sends no notification.
            if (dataList.isEmpty()) {
                return
            }
            // Position of the last AdBean already in items, so ad spacing continues from it across
            // pages.
            var lastAdIndex = 0
            items.forEachIndexed { index, item ->
                if (item is AdBean) {
                    lastAdIndex = index
                }
            }
            // An ad goes in once every spanCount * interval items since the last ad. For spanCount
            // 2 and interval 3, an ad follows every 6 items. lastAdIndex stays 0 when no ad exists
            // yet. Negative leading rows and interval mean no ads, as on a first load.
            val noAds = getLeadingAdRows() < 0 && getAdRowsInterval() < 0
            dataList.forEachIndexed { _, t ->
                val rows = (items.size - (lastAdIndex + 1)) % (getSpanCount() * getAdRowsInterval())
                if (rows == 0 && (items.size - (lastAdIndex + 1)) != 0 && !emptyValue && !noAds) {
                    items.add(AdBean())
                    lastAdIndex = items.size - 1
                }
                items.add(t)
            }
            // One range insert covers both the appended items and any new ads.
            notifyItemRangeInserted(beforeSize, items.size - beforeSize)
        } else {
            // A fresh load discards every old slot, including ads already loaded.
            items.clear()
            data.clear()
            if (dataList.isEmpty()) {
                items.add(EmptyBean())
            } else if (getLeadingAdRows() < 0 && getAdRowsInterval() < 0) {
                items.addAll(dataList)
                data.addAll(dataList)
                notifyDataSetChanged()
                // Returns early because data was already filled here. Falling through to the final
                // addAll would add every value twice.
                return
            } else {
                // Integer division. With spanCount 2 and 2 leading rows, 5 items give 5 / 2 = 2 <=
                // 2, so all items come first and a single ad follows them.
                if (dataList.size / getSpanCount() <= getLeadingAdRows()) {
                    items.addAll(dataList)
                    if (!emptyValue) {
                        items.add(AdBean())
                    }
                } else {
                    // In this branch lastAdIndex counts ads placed, not a position.
                    var lastAdIndex = 0
                    // When leading rows differ from the interval, an ad goes before the item whose
                    // index equals spanCount * (adsPlaced * interval + leadingRows). Example:
                    // spanCount 2, leading 1, interval 3 puts ads before indices 2, 8 and 14. With
                    // emptyValue no ad is added and the count stays 0.
                    dataList.forEachIndexed { index, t ->
                        if (getLeadingAdRows() != getAdRowsInterval()) {
                            // 先配置广告和行的逻辑，再把数据塞进去
                            if (index == getSpanCount() * (lastAdIndex * getAdRowsInterval() + getLeadingAdRows())) {
                                if (!emptyValue) {
                                    items.add(AdBean())
                                    lastAdIndex++
                                }
                            }
                            items.add(t)
                        } else {
                            // When leading rows equal the interval, an ad goes before every
                            // nonzero multiple of spanCount * interval. Example: spanCount 2,
                            // interval 2 puts ads before indices 4, 8 and 12.
                            val rows = index % (getSpanCount() * getAdRowsInterval())
                            if (rows == 0 && index != 0 && !emptyValue) {
                                items.add(AdBean())
                            }
                            items.add(t)

                        }
                    }
                }
            }
            notifyDataSetChanged()
        }
        // Reached by every path except the no-ad early return and the empty load-more return.
        data.addAll(dataList)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is AdBean -> {
                typeAd
            }
            is EmptyBean -> {
                emptyViewType
            }
            else -> {
                typeItem
            }
        }
    }

    /**
     * Ids are looked up in each item view when it binds, so they affect only rows bound after the
     * call.
     */
    fun setChildClickIds(vararg id: Int) {
        childClickIds = id.toList()
    }

    fun setChildLongClickIds(vararg id: Int) {
        childLongClickIds = id.toList()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            val footerContainer = holder.getViewOrNull(R.id.J) as LinearLayout?
            footerContainer?.apply {
                removeAllViews()
                footerView?.apply {
                    // The footer is added only after attachRecyclerView has stored a RecyclerView.
                    // Its height at bind time becomes the footer's height, so the placeholder
                    // fills the visible list.
                    recyclerView?.let {
                        addView(
                            this,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                it.height
                            )
                        )
                    }
                }
            }
        } else if (holder is ItemViewHolder) {
            // Any entry that is neither AdBean nor EmptyBean has type typeItem, so here it is a T.
            val item = items[position] as T
            convert(holder, item)
            // Listeners are read when the row binds, so a listener set later reaches only rows
            // bound afterwards. data.indexOf runs on each click and returns the index of the first
            // equal value in data, which excludes ad and empty rows.
            if (onItemClickListener != null) {
                holder.itemView.clickWithDelay {
                    onItemClickListener!!.invoke(item, data.indexOf(item))
                }
            }
            if (onItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener {
                    onItemLongClickListener!!.invoke(item, data.indexOf(item))
                    true
                }
            }
            childClickIds?.apply {
                if (isNotEmpty() && onItemChildClickListener != null) {
                    forEach { id ->
                        val childView = holder.getViewOrNull(id)
                        childView?.clickWithDelay {
                            onItemChildClickListener!!.invoke(id, item, data.indexOf(item))
                        }
                    }
                }
            }
            // Uses the same childClickIds as the block above, and also passes the clicked view.
            childClickIds?.apply {
                if (isNotEmpty() && onItemChildViewClickListener != null) {
                    forEach { id ->
                        val childView = holder.getViewOrNull(id)
                        childView?.clickWithDelay {
                            onItemChildViewClickListener!!.invoke(id, item, it, data.indexOf(item))
                        }
                    }
                }
            }
            childLongClickIds?.apply {
                if (isNotEmpty() && onItemChildLongClickListener != null) {
                    forEach { id ->
                        val childView = holder.getViewOrNull(id)
                        childView?.setOnLongClickListener {
                            onItemChildLongClickListener!!.invoke(id, item, data.indexOf(item))
                            true
                        }
                    }
                }
            }
        } else if (holder is AdViewHolder) {
            val item = items[position] as AdBean
            // The container is emptied on every bind, so a recycled holder never keeps another
            // slot's ad view.
            val layout = holder.getViewOrNull(getAdViewId()) as ViewGroup?
            layout?.apply {
                removeAllViews()
                if (item.adCore != null && item.adCore!!.adView != null) {
                    if (AdUtils.canShowAd()) {
                        item.adCore?.adView?.apply {
                            // A View can have only one parent, and addView throws if the ad view
                            // is still in an earlier holder's container. It is therefore detached
                            // first.
                            parent?.apply {
                                if (this is ViewGroup) {
                                    this.removeView(item.adCore?.adView)
                                }
                            }
                        }
                        addView(item.adCore?.adView)
                    }
                } else if (item.adCore != null) {
                    if (AdUtils.canShowAd()) {
                        // The ad has no view yet. AdLoaders.showAd shows it into this container,
                        // and the lambda given to it clears adCore.
                        AdLoaders.showAd(
                            activity,
                            this,
                            item.adCore!!
                        ) {
                            item.adCore = null
                        }
                    }
                } else {
                    // Returning here also ends onBindViewHolder, which has nothing after this
                    // branch.
                    if (item.isExposed || item.isLoading || item.isFailed || !adEnabled || adLoading) {
                        return
                    }
                    // Both flags are set before the request, so a rebind while it is pending
                    // starts no second load.
                    item.isLoading = true
                    adLoading = true

                    AdLoaders.loadAd(
                        activity,
                        this,
                        {

                        },
                        { ad: LoadedAd, _: Int, _: Int ->
                            item.adCore = ad
                            item.isExposed = true
                            item.isLoading = false
                            // adLoading is released 500 ms later through this container's message
                            // queue, so the next slot cannot start right after.
                            postDelayed({
                                adLoading = false
                            }, 500)
                        },
                        {
                            item.adCore = null
                            item.isLoading = false
                            // isFailed keeps the check above from retrying this slot on later
                            // binds.
                            item.isFailed = true
                            postDelayed({
                                adLoading = false
                            }, 500)
                        })
                }
            }
        }
    }

    abstract fun convert(holder: BaseViewHolder, item: T)

    /**
     * Any view type other than typeAd and typeItem, including emptyViewType, inflates R.layout.W
     * into a FooterViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        if (viewType == typeAd) {
            val adView =
                LayoutInflater.from(parent.context).inflate(getAdLayoutId(), parent, false)
            viewHolder = AdViewHolder(adView)
        } else if (viewType == typeItem) {
            val itemView =
                LayoutInflater.from(parent.context).inflate(getItemLayoutId(), parent, false)
            viewHolder = ItemViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.W,
                parent,
                false
            )
            viewHolder = FooterViewHolder(itemView)
        }

        return viewHolder
    }

    class AdViewHolder(itemView: View) : BaseViewHolder(itemView)

    class FooterViewHolder(itemView: View) : BaseViewHolder(itemView)

    class ItemViewHolder(itemView: View) : BaseViewHolder(itemView)

    /**
     * Returns the backing list itself, not a copy. Changing it bypasses the adapter's notify
     * calls. The same holds for getItems.
     */
    fun getData(): ArrayList<T> {
        return data
    }

    fun setOnItemChildClickListener(listener: (Int, T, Int) -> Unit) {
        this.onItemChildClickListener = listener
    }

    fun setOnItemChildLongClickListener(listener: (Int, T, Int) -> Unit) {
        this.onItemChildLongClickListener = listener
    }

    fun setOnItemChildViewClickListener(listener: (Int, T, View, Int) -> Unit) {
        this.onItemChildViewClickListener = listener
    }

    fun setOnItemClickListener(listener: (T, Int) -> Unit) {
        this.onItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: (T, Int) -> Unit) {
        this.onItemLongClickListener = listener
    }

    fun getItems(): ArrayList<Any?> {
        return items
    }

    /**
     * Range seen at the most recent idle event. Each delayed check compares its own range against
     * these values, so a settle replaced by a later one is ignored.
     */
    private var firstVisible = NO_POSITION
    private var lastVisible = NO_POSITION

    private var loadStart = NO_POSITION
    private var loadEnd = NO_POSITION
    /**
     * Sets itself as the adapter and installs a GridLayoutManager with getSpanCount() columns.
     * Passing null only clears the stored reference.
     */
    fun attachRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        recyclerView?.apply {
            adapter = this@BaseListAdAdapter
            val gridLayoutManager = GridLayoutManager(activity, getSpanCount())
            // Item rows take one span. Ad, empty and footer rows take the whole row.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (getItemViewType(position) == typeItem) {
                        1
                    } else {
                        getSpanCount()
                    }
                }
            }
            layoutManager = gridLayoutManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            var firstPosition = NO_POSITION
                            var lastPosition = NO_POSITION
                            recyclerView.layoutManager?.apply {
                                if (this is GridLayoutManager) {
                                    // These are adapter positions, so they index items directly,
                                    // counting ad and empty rows.
                                    firstPosition = this.findFirstVisibleItemPosition()
                                    lastPosition = this.findLastVisibleItemPosition()
                                    firstVisible = firstPosition
                                    lastVisible = lastPosition
                                }
                            }
                            // After 1 s, ads load only if this idle event's range is still the
                            // latest one recorded. The recorded range is then cleared for the
                            // next settle.
                            postDelayed({
                                if (firstPosition == firstVisible && lastPosition == lastVisible) {
                                    canLoadAd(true, firstPosition, lastPosition)
                                    firstVisible = NO_POSITION
                                    lastVisible = NO_POSITION
                                }
                            }, 1000)
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // Loading stays off until the next idle event turns it back on one
                            // second after settling.
                            canLoadAd(false)
                        }
                    }
                }
            })
        }
    }
}
