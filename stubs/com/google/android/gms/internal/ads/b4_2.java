// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

public class b4_2 {
    public zzazm.Sink d;
}
