/*
 * Receives AdController.loadAd results: the ad with its requested size, or the error.
 */
package listeners

import app.ads.AdSize
import errors.AdError
import nativeads.NativeAd

interface NativeAdListener {
    fun onNativeAdLoaded(ad: NativeAd, size: AdSize)

    fun onNativeAdFailed(error: AdError)
}
