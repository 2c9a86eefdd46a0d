/*
 * Contract for showing an ad with a supplied Android Context.
 */
package app.ads2;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public interface AdShower {

    void showAd(@RecentlyNonNull Context context);

}
