// Stand-in for the fzs product SDK's loading indicator view (outside code no registry serves): a plain View.
package com.phone580.fzsproductsdk.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class LoadingView(context: Context, attrs: AttributeSet?) : View(context, attrs)
