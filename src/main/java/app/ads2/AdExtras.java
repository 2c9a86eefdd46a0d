/*
 * Wraps the extras Bundle passed at construction in a public final field for later reading.
 */
package app.ads2;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

public class AdExtras {

    public AdExtras(@RecentlyNonNull com.google.android.gms.ads.a_2 adConfiguration, @RecentlyNonNull Bundle extras) {
        this.extras = extras;
    }

    public final Bundle extras;

}
