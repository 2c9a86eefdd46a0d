// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

import adkit.ListenableResult;
import adkit.LoadedAd;

public final class e9_2 {
    public static ListenableResult a(LoadedAd ad) {
        return new ListenableResult(ad);
    }
}
