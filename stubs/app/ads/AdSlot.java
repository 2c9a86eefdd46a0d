// Stand-in for the ads SDK's player ad slot; only the members this project calls.
package app.ads;

import com.google.android.gms.internal.ads.o1_2;

public class AdSlot {
    public o1_2 eventListener;
    public o1_2 errorListener;
}
