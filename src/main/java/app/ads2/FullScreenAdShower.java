/*
 * Contract for showing a full-screen ad with a supplied Android Context.
 */
package app.ads2;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public interface FullScreenAdShower {

    void showAd(@RecentlyNonNull Context context);
}
