// Stand-in for the ads SDK's interstitial ad; only the members this project calls.
package i6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b6.d_2;
import errors.AdError;

public class a_2 {
    /** How many interstitials have been shown. */
    public static int shownCount;

    public boolean shown;

    public abstract static class LoadCallback {
        public void onAdLoaded(a_2 ad) {
        }

        public void onAdFailedToLoad(AdError error) {
        }
    }

    /** Delivers an interstitial on the main thread; an empty ad unit id fails. */
    public static void a(Context context, final String adUnitId, d_2 request, final LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    callback.onAdFailedToLoad(new AdError(1, "Invalid ad unit id"));
                } else {
                    callback.onAdLoaded(new a_2());
                }
            }
        });
    }

    /** Shows the ad: marks it shown and starts nothing. */
    public void d(Activity activity) {
        shown = true;
        shownCount++;
    }
}
