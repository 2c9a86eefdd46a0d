// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

import com.google.android.gms.internal.ads.s0_2;

public class WebViewLoader implements Runnable {
    public WebViewLoader(s0_2 engine, String source, int mode) {
    }

    @Override
    public void run() {
    }
}
