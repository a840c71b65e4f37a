// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by any registry): a plain FrameLayout container.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A plain FrameLayout with no pull-to-refresh or load-more, unlike SmartRefreshLayout, which
 * offers both.
 */
class SmartRefreshLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
