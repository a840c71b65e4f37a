// Stand-in for the fzs product SDK's countdown view (outside code no registry serves): a plain View.
package com.phone580.fzsproductsdk.ui.widget.countdownview

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CountdownView(context: Context, attrs: AttributeSet?) : View(context, attrs)
