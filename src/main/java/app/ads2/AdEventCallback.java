/*
 * Callback contract for ad load, open and close notifications.
 */
package app.ads2;

public interface AdEventCallback {

    void onAdLoaded();

    void onAdOpened();

    void onAdClosed();


}
