package controllers

import ads.AdController

/**
 * Shows a loaded interstitial through the controller's host; a failed load is ignored.
 */
class InterstitialLoadCallback(private val adController: AdController) : i6.a_2.LoadCallback() {
    override fun onAdLoaded(ad: i6.a_2) {
        adController.host?.showAd(ad)
    }
}
