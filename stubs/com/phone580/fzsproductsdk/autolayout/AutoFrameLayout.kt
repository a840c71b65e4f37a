// Stand-in for the fzs product SDK's auto-scaling FrameLayout (outside code no registry serves): a plain FrameLayout.
package com.phone580.fzsproductsdk.autolayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AutoFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
