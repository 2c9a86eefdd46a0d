// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

import app.ads.NativeAdHolder;

public class ReadyCallback {
    public final NativeAdHolder holder;

    public ReadyCallback(NativeAdHolder holder) {
        this.holder = holder;
    }
}
