/*
 * Links the Google Mobile Ads interstitial load to AdController. A loaded ad goes to host.showAd,
 * and a listener-built controller has no host, so the ad is dropped.
 */
package controllers

import ads.AdController
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Shows a loaded interstitial through the controller's host; a failed load is ignored.
 */
class InterstitialLoadCallback(private val adController: AdController) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        adController.host?.showAd(ad)
    }
}
