package advertising

import android.app.Activity
import errors.ErrorType
import nativeads.NativeAd

/**
 * A screen that shows interstitials.
 */
interface AdHost {
    fun showAd(addPlan: i6.a_2)

    fun getHostActivity(): Activity?

    fun onDataReceived(dataType: NativeAd, errorType: ErrorType)
}
