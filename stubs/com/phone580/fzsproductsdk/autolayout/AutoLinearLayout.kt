// Stand-in for the fzs product SDK's auto-scaling LinearLayout (outside code no registry serves): a plain LinearLayout.
package com.phone580.fzsproductsdk.autolayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class AutoLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
