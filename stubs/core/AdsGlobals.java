// Stand-in for the ads SDK's internal class; only the members this project calls.
package core;

import com.google.android.gms.internal.ads.i1_2;

import overlay.OverlayLauncher;

public class AdsGlobals {
    public static final AdsGlobals INSTANCE = new AdsGlobals();

    public final i1_2 config = new i1_2();
    public final OverlayLauncher overlayLauncher = new OverlayLauncher();
}
