// Stand-in for the ads SDK's native ad and its loader; only the members this project calls.
package nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import errors.AdError;

public class NativeAd {
    public final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public interface LoadCallback {
        void onAdLoaded(NativeAd ad);

        void onAdFailedToLoad(AdError error);
    }

    /** Delivers on the main thread an ad whose headline is the ad unit id; an empty id fails. */
    public static void load(Context context, final String adUnitId, final LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    callback.onAdFailedToLoad(new AdError(1, "Invalid ad unit id"));
                } else {
                    callback.onAdLoaded(new NativeAd(adUnitId));
                }
            }
        });
    }
}
