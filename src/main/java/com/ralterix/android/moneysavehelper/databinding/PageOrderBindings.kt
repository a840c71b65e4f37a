/*
 * Gives each of three order pages its own binding type. All of them inflate the one order page
 * layout through PageOrder1Binding and expose its list and empty view. They can only be created
 * through inflate(inflater), so each root starts with no parent and the caller must add it to a
 * container.
 */
package com.ralterix.android.moneysavehelper.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Orders pages 2 to 4: each the same page as [PageOrder1Binding], one type per page as the orders screen names them. */
abstract class OrdersPageBinding(page: PageOrder1Binding) : ViewBinding {
    /**
     * getRoot returns this same view, so the wrapper and the wrapped binding share one view tree.
     */
    private val rootView: View = page.root
    val listView: ListView = page.listView
    val emptyView: TextView = page.emptyView

    override fun getRoot(): View = rootView
}

class PageOrder2Binding private constructor(page: PageOrder1Binding) : OrdersPageBinding(page) {
    companion object {
        fun inflate(inflater: LayoutInflater) = PageOrder2Binding(PageOrder1Binding.inflate(inflater))
    }
}

class PageOrder3Binding private constructor(page: PageOrder1Binding) : OrdersPageBinding(page) {
    companion object {
        fun inflate(inflater: LayoutInflater) = PageOrder3Binding(PageOrder1Binding.inflate(inflater))
    }
}

class PageOrder4Binding private constructor(page: PageOrder1Binding) : OrdersPageBinding(page) {
    companion object {
        fun inflate(inflater: LayoutInflater) = PageOrder4Binding(PageOrder1Binding.inflate(inflater))
    }
}
