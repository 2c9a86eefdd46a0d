// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

public class g_2 {
    public static Handler i_3 = new Handler(Looper.getMainLooper());

    public final Object d = new Object();
    public String e_3;

    public static String J() {
        return System.getProperty("http.agent");
    }
}
