/*
 * Splits the home screen into a passive View and a Presenter. The View only displays numbers, coin
 * faces, passwords and ads, and the Presenter loads and acts on them.
 */
package app.home.contracts

import android.content.Context
import android.content.Intent
import nativeads.NativeAd

interface HomeContract {

    interface View {
        fun showRandomNumber(number: Int)

        fun startCoinAnimation()

        fun showHeads()

        fun showTails()

        fun showPasswords(alphanumeric: String, numeric: String)

        fun showSmallAd(nativeAd: NativeAd)

        fun showLargeAd(nativeAd: NativeAd)

        fun getViewContext(): Context

        fun getContext(): Context

        fun navigateTo(intent: Intent)
    }

    interface Presenter {
        /**
         * The suspend members must be called from a coroutine, as CoroutineLauncher provides.
         */
        suspend fun loadInitialNumbers()

        fun refreshNumbers()

        suspend fun loadStrongPassword()

        fun copyToClipboard(data: String)

        fun shareText(data: String)

        fun loadAds()

        fun openGenerator()
    }
}
