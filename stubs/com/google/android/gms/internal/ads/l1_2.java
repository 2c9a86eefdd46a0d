// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

import adapi.AdFailure;

public final class l1_2 {
    public static Object b(AdFailure failure) {
        return failure;
    }
}
