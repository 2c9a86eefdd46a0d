// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

public class v1_2 {
    public t1_2 v;
}
