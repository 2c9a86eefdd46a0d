// Stand-in for the ads SDK's internal class; only the members this project calls.
package com.google.android.gms.internal.ads;

import adkit.PositionIndex;

public class b_2 {
    public PositionIndex E;
    public Object x;
    public long F;
    public long L;
    public boolean G;
    public int H;
    public boolean B;
    public Listener o;

    public void l() {
    }

    public interface Listener {
        void f(long durationUs, boolean isSeekable, boolean unknownLength);
    }
}
