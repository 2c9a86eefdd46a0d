// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

import com.google.android.gms.internal.ads.s0_2;

public class GmsgAdapter {
    public final s0_2 engine;
    public final Object handler;

    public GmsgAdapter(s0_2 engine, Object handler) {
        this.engine = engine;
        this.handler = handler;
    }
}
