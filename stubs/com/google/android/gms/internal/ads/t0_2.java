// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class t0_2 {
    public Context b;
    public String c;
    public zzcct d;
}
