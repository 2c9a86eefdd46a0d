// Stand-in for the ads SDK's interstitial ad; only the members this project calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import errors.AdError;

public class InterstitialAd {
    /** How many interstitials have been shown. */
    public static int shownCount;

    public boolean shown;

    /** Delivers an interstitial on the main thread; an empty ad unit id fails. */
    public static void load(Context context, final String adUnitId, AdRequest request,
            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    callback.onAdFailedToLoad(new AdError(1, "Invalid ad unit id"));
                } else {
                    callback.onAdLoaded(new InterstitialAd());
                }
            }
        });
    }

    /** Shows the ad: marks it shown and starts nothing. */
    public void show(Activity activity) {
        // Unlike the SDK, which displays a full-screen ad, this stub only records the call.
        shown = true;
        shownCount++;
    }
}
