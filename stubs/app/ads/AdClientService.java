// Stand-in for the ads SDK's ad client service; only the members this project calls.
package app.ads;

import com.google.android.gms.internal.ads.zzazx;

import dynamic.ContextWrapper;

public interface AdClientService {
    Object createSearchAdManager(ContextWrapper context, zzazx adSize, String adUnitId, int version);

    Object createAdLoaderBuilder(ContextWrapper context, String adUnitId, AdapterCreator adapterCreator, int version);

    Object createNativeAdViewDelegate(ContextWrapper view, ContextWrapper overlay);
}
