// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

import com.google.android.gms.internal.ads.s1_2;

import android.view.View;

public class NativeAdAssets {
    public View adChoicesView;
    public Object attributionInfo;
    public s1_2 primaryMediaView;
    public s1_2 secondaryMediaView;

    public Object getAttributionInfo() {
        return attributionInfo;
    }

    public s1_2 getPrimaryMediaView() {
        return primaryMediaView;
    }

    public s1_2 getSecondaryMediaView() {
        return secondaryMediaView;
    }
}
