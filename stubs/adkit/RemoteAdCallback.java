// Stand-in for the ads SDK's internal class; only the members this project calls.
package adkit;

import android.os.RemoteException;

public interface RemoteAdCallback {
    void onFailure(Object error) throws RemoteException;
}
