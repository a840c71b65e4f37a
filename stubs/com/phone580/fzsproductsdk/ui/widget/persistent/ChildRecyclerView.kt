// Stand-in for the fzs product SDK's inner nested-scroll RecyclerView (outside code no registry serves): a plain RecyclerView.
package com.phone580.fzsproductsdk.ui.widget.persistent

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ChildRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
