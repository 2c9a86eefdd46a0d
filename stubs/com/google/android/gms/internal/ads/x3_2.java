// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

public class x3_2 {
    public b1_2 d;
}
