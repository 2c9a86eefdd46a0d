// Stand-in for the ads SDK's internal class; only the members this project calls.
package logging;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warnException(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void warnWithCause(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void exception(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
