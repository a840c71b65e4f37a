/*
 * Null, "1.5" and digits beyond Long's range give false; "-5" gives true.
 */
package com.ralterix.android.moneysavehelper.utils

object NumericUtils {
    /** True exactly for the strings that [String.toLong] accepts. */
    fun isNumber(s: String?): Boolean = s?.toLongOrNull() != null
}
