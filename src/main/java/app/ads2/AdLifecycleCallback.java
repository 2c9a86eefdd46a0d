/*
 * Extends the basic ad event callbacks with load-failure, ready, leave-application and paid-event
 * notifications; reporting a load failure as a message string is deprecated.
 */
package app.ads2;

import androidx.annotation.RecentlyNonNull;

import app.events.PaidEvent;

public interface AdLifecycleCallback extends AdEventCallback {

    /**
     * @param message The error message.
     */
    @Deprecated
    void onAdFailedToLoad(@RecentlyNonNull String message);

    void onAdReady();

    void onAdLeftApplication();

    void onPaidEvent(@RecentlyNonNull PaidEvent event);

}
