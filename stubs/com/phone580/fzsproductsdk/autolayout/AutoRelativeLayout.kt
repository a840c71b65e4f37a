// Stand-in for the fzs product SDK's auto-scaling RelativeLayout (outside code no registry serves): a plain RelativeLayout.
package com.phone580.fzsproductsdk.autolayout

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class AutoRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs)
