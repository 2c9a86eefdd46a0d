/*
 * Wraps one of two roles. Built with a listener, it forwards native ad load results; built with a
 * host, it only exposes that host for interstitial callbacks.
 */
package ads

import advertising.AdHost
import android.content.Context
import app.ads.AdSize
import errors.AdError
import listeners.NativeAdListener
import nativeads.NativeAd

/**
 * Loads native ads for a listener, or holds the host that shows interstitials.
 */
class AdController private constructor(private val listener: NativeAdListener?, val host: AdHost?) {

    constructor(listener: NativeAdListener) : this(listener, null)

    constructor(host: AdHost) : this(null, host)

    /**
     * On a host-built controller the listener is null, so both results are dropped. size comes
     * back untouched so the listener knows which template the ad was asked for.
     */
    fun loadAd(context: Context, adUnitId: String, size: AdSize) {
        NativeAd.load(context, adUnitId, object : NativeAd.LoadCallback {
            override fun onAdLoaded(ad: NativeAd) {
                listener?.onNativeAdLoaded(ad, size)
            }

            override fun onAdFailedToLoad(error: AdError) {
                listener?.onNativeAdFailed(error)
            }
        })
    }
}
