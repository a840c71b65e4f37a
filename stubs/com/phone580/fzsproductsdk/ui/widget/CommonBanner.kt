// Stand-in for the fzs product SDK's banner container (outside code no registry serves): a plain FrameLayout.
package com.phone580.fzsproductsdk.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CommonBanner(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
