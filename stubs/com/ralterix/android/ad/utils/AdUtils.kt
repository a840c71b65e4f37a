// Stand-in for the ad service SDK's ad gate (not rebuilt here): ads may always be shown.
package com.ralterix.android.ad.utils

object AdUtils {
    fun canShowAd(): Boolean = true
}
