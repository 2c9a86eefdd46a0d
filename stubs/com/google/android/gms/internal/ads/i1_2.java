// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

import com.google.android.gms.ads.internal.util.f_2;

public class i1_2 {
    public Object e_3;
    public Object f;
    private final f_2 settings = new f_2();

    public void e(Throwable error, String where) {
        Log.w("Ads", where, error);
    }

    public Object f() {
        return settings;
    }
}
