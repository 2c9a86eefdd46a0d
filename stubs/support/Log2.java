// Stand-in for the ads SDK's verbose logger; only the member this project calls.
package support;

import android.util.Log;

public final class Log2 {
    private static final String TAG = "Ads";

    private Log2() {
    }

    public static void log(String msg) {
        Log.v(TAG, msg);
    }
}
