// Stand-in for the ads SDK's internal class; only the members this project calls.
package assetpacks;

import android.content.Context;
import android.content.Intent;

public class IntentLauncher {
    public Context context;
    public Receiver receiver;

    public interface Receiver {
        void deliver(Context context, Intent intent);
    }
}
