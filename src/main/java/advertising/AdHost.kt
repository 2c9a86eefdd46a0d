/*
 * InterstitialLoadCallback passes each loaded interstitial to showAd through AdController.host,
 * and getHostActivity may return null.
 */
package advertising

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd
import errors.ErrorType
import nativeads.NativeAd

/**
 * A screen that shows interstitials.
 */
interface AdHost {
    fun showAd(interstitialAd: InterstitialAd)

    fun getHostActivity(): Activity?

    fun onDataReceived(nativeAd: NativeAd, errorType: ErrorType)
}
