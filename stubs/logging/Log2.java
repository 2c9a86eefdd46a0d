// Stand-in for the ads SDK's internal class; only the members this project calls.
package logging;

import android.util.Log;

public final class Log2 {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
