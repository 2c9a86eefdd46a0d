// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbuc {
    public Context a;
}
