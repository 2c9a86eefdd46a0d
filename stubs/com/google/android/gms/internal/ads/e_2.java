// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

public class e_2 {
    public final Object l = new Object();
    public int m;
}
