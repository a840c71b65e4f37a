package y8

import android.content.Context
import androidx.core.content.ContextCompat

/** Colour helper. */
object a_2 {
    /** The colour value of [colorRes]. */
    fun a(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
