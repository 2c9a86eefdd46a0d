// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

import adkit.IndexedList;

public final class t2_2 {
    public static IndexedList x = new IndexedList();
}
