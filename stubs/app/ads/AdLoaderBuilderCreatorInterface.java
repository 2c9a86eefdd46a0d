// Stand-in for the ads SDK's remote ad loader builder creator; only the members this project calls.
package app.ads;

import android.os.IBinder;
import android.os.RemoteException;

import dynamic.ContextWrapper;

public interface AdLoaderBuilderCreatorInterface {
    IBinder newAdLoaderBuilder(ContextWrapper context, String adUnitId, AdapterCreator adapterCreator, int version)
            throws RemoteException;
}
