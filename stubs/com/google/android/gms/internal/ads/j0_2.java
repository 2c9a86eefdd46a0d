// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class j0_2 {
    public static void f(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
