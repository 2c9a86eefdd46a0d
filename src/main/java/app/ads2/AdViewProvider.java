/*
 * Contract for anything that can supply the View displaying an ad.
 */
package app.ads2;

import android.view.View;

public interface AdViewProvider {

    View getAdView();


}
