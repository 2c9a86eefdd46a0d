// Stand-in for the MoPub SDK's entry point; only the members this project calls.
package com.mopub.common;

import android.content.Context;

import initialization.Callback;
import initialization.InitializationState;

public final class MoPub {
    private MoPub() {
    }

    /**
     * Reports initialization at once, on the calling thread, without starting anything, and skips
     * a null callback. The MoPub SDK instead initializes in the background and calls its listener
     * only once that work finishes.
     */
    public static void initializeSdk(Context context, SdkConfiguration configuration, Callback callback) {
        if (callback != null) {
            callback.logInitialization(new InitializationState("initialized"));
        }
    }
}
