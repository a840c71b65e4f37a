/*
 * Feeds a fixed list of orders to a ListView, one row per order, and formats the price, dates and
 * order number through string resources. A row is reused whenever the list offers a recycled view.
 */
package com.ralterix.android.moneysavehelper.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.ralterix.android.moneysavehelper.R
import model.Order

/** ListView adapter showing each order's fields in an `item_order` row. */
class OrderListAdapter(private val context: Context, private val orders: List<Order>) : BaseAdapter() {

    override fun getCount(): Int = orders.size

    override fun getItem(position: Int): Order = orders[position]

    /**
     * Positions serve as ids, so an id stays tied to an order only while the list keeps its order.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row already has the item_order children, so only new rows are inflated;
        // parent is passed for its layout params without attaching the row.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_order, parent, false)
        val order = orders[position]
        // Every field is set on every call, so a reused row never shows the previous order's
        // values.
        view.findViewById<TextView>(R.id.tvOrderTitle).text = order.title
        view.findViewById<TextView>(R.id.tvOrderPrice).text = context.getString(R.string.order_price, order.price)
        view.findViewById<TextView>(R.id.tvOrderDate).text = context.getString(R.string.order_date, order.orderDate)
        view.findViewById<TextView>(R.id.tvPayDate).text = context.getString(R.string.order_pay_date, order.payDate)
        view.findViewById<TextView>(R.id.tvOrderNo).text = context.getString(R.string.order_no, order.orderNo)
        view.findViewById<TextView>(R.id.tvOrderStatus).text = order.status
        return view
    }
}
