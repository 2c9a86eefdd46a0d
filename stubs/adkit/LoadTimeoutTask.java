// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

import com.google.android.gms.internal.ads.s0_2;
import com.google.android.gms.internal.ads.t0_2;

public class LoadTimeoutTask implements Runnable {
    public LoadTimeoutTask(t0_2 factory, JsEngineRequest request, s0_2 engine) {
    }

    @Override
    public void run() {
    }
}
