// Stand-in for the ads SDK's interstitial load callback; only the members this project calls.
package com.google.android.gms.ads.interstitial;

import errors.AdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(AdError error) {
    }
}
