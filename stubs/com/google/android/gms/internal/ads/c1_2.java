// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class c1_2 {
    public static c1_2 b(Object context, Object versionInfo) {
        return new c1_2();
    }

    public void a(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}
