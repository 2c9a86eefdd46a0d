// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

public final class i5_2 {
    public static int f(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
