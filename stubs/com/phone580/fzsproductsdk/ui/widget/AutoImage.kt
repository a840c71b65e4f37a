// Stand-in for the fzs product SDK's auto-scaling image view (outside code no registry serves): a plain ImageView.
package com.phone580.fzsproductsdk.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class AutoImage(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
