// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

public final class c_2 {
    public static void i(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
