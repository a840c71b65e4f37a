/*
 * Base holder for RecyclerView rows, letting adapters look up optional child views by id and get
 * null where a row layout lacks one.
 */
package com.ralterix.android.moneysavehelper.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** The row's view with this id, or null if the row has none. */
    fun getViewOrNull(id: Int): View? = itemView.findViewById(id)
}
