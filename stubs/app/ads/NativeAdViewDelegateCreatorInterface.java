// Stand-in for the ads SDK's remote native ad view delegate creator; only the members this project calls.
package app.ads;

import android.os.IBinder;
import android.os.RemoteException;

import dynamic.ContextWrapper;

public interface NativeAdViewDelegateCreatorInterface {
    IBinder newNativeAdViewDelegate(ContextWrapper context, ContextWrapper view, ContextWrapper overlay, int version)
            throws RemoteException;
}
