// Stand-in for the ads SDK's internal class; only the members this project calls.
package overlay;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public class OverlayLauncher {
    public static void launch(Context context, AdOverlayInfoParcel overlayInfo, boolean fromAdClick) {
    }
}
