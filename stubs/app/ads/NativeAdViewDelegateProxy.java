// Stand-in for the ads SDK's native ad view delegate proxy; only the members this project calls.
package app.ads;

import android.os.IBinder;

public class NativeAdViewDelegateProxy implements NativeAdViewDelegate {
    private final IBinder remote;

    public NativeAdViewDelegateProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
