// Stand-in for the ad service SDK (not rebuilt here): its channel name.
package com.ralterix.android.ad.core

object AdSdk {
    val channel: String = "stub"
}
