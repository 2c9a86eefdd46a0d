// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

import android.os.RemoteException;

import wrappers.Wrapper;

public class UiThreadPoster {
    public Remote remote;

    public interface Remote {
        boolean postOnUi(Wrapper task) throws RemoteException;
    }
}
