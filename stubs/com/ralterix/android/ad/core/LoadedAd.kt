// Stand-in for the ad service SDK's loaded ad (not rebuilt here): holds the placeholder ad view.
package com.ralterix.android.ad.core

import android.view.View

class LoadedAd(val adView: View?)
