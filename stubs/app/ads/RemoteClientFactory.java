// Stand-in for the ads SDK's remote client factory; only the members this project calls.
package app.ads;

import android.content.Context;
import android.util.Log;

public class RemoteClientFactory {
    public final AdManagerCreator adManagerCreator;
    public final AdLoaderBuilderCreator adLoaderBuilderCreator;
    public final NativeAdViewDelegateCreator nativeAdViewDelegateCreator;

    public RemoteClientFactory(AdManagerCreator adManagerCreator, AdLoaderBuilderCreator adLoaderBuilderCreator,
            NativeAdViewDelegateCreator nativeAdViewDelegateCreator) {
        this.adManagerCreator = adManagerCreator;
        this.adLoaderBuilderCreator = adLoaderBuilderCreator;
        this.nativeAdViewDelegateCreator = nativeAdViewDelegateCreator;
    }

    // Records that a local client stands in for the remote one.
    public static void recordFallback(Context context, String clientName) {
        Log.i("Ads", "Using local client: " + clientName);
    }
}
