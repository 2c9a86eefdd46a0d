// Stand-in for the ads SDK's initialize call; only the members this project calls.
package startup;

import android.content.Context;

import initialization.Callback;
import initialization.InitializationState;

public final class SdkInitializer {
    private SdkInitializer() {
    }

    /**
     * Calls back at once, on the calling thread, without initializing anything. The Mobile Ads SDK
     * instead initializes in the background and calls its listener only once that work finishes.
     */
    public static void initialize(Context context, Callback callback) {
        callback.logInitialization(new InitializationState("initialized"));
    }
}
