// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

public class r7_2 {
    public static void s(r7_2 renderer, j6_2 info) {
    }
}
