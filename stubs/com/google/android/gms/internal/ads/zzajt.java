// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

public class zzajt {
    public String l;
    public String n;
    public String o;
    public int k;
    public int s;
    public int t;
    public float u;
}
