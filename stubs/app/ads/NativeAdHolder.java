// Stand-in for the ads SDK's JavaScript engine holder; only the members this project calls.
package app.ads;

import adkit.JsEngineRequest;

import com.google.android.gms.internal.ads.s0_2;
import com.google.android.gms.internal.ads.t0_2;

public class NativeAdHolder {
    public final t0_2 factory;
    public final JsEngineRequest request;
    public final s0_2 engine;
    public Object manager;
    public Object target;

    public NativeAdHolder(t0_2 factory, JsEngineRequest request, s0_2 engine) {
        this.factory = factory;
        this.request = request;
        this.engine = engine;
    }
}
