// Stand-in for the ads SDK's ad loader builder proxy; only the members this project calls.
package app.ads;

import android.os.IBinder;

public class AdLoaderBuilderProxy implements AdLoaderBuilder {
    private final IBinder remote;

    public AdLoaderBuilderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
