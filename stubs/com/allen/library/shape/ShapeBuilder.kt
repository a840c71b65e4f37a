// Stand-in for the shape builder of com.allen.library (not served by any registry): a solid fill colour.
package com.allen.library.shape

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeBuilder {
    private var fillColor = 0

    /** Sets the fill colour. */
    fun z(color: Int): ShapeBuilder = apply { fillColor = color }

    /** Applies the shape as [view]'s background. */
    fun e(view: View) {
        view.background = GradientDrawable().apply { setColor(fillColor) }
    }
}
