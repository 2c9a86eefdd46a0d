// Stand-in for the ads SDK's ad manager creator; only the members this project calls.
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazx;

public interface AdManagerCreator {
    Object createAdManager(Context context, zzazx adSize, String adUnitId, AdapterCreator adapterCreator, int kind);
}
