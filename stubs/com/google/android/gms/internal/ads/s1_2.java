// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

import pairs.ObjectPair;

public interface s1_2 {
    void c0(ObjectPair pair);
}
