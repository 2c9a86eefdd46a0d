/*
 * A companion to ClickListener for the home screen's other controls, where kind is fixed at
 * construction and picks the action.
 */
package homeactions

import android.view.View

import app.home.coroutines.refreshesButtonAd
import app.ui.CoroutineLauncher

import com.obmerio.apps.android.home.ui.HomeFragment

/**
 * kind 0 refreshes the passwords, 1 opens the generator ("more options"), 2 and 3 copy the coin
 * side and the number, 4 shares the numeric password and 5 copies it.
 */
class SecondaryClickListener(
    private val fragment: HomeFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kind 0 runs the refreshesButtonAd extension in a main-dispatcher coroutine. Any kind not
        // listed falls through to copying the numeric password, and texts are read at click time.
        when (kind) {
            0 -> CoroutineLauncher.launchCoroutine(fragment) { fragment.refreshesButtonAd() }
            1 -> fragment.presenter.openGenerator()
            2 -> fragment.presenter.copyToClipboard(fragment.coinTitle.text.toString())
            3 -> fragment.presenter.copyToClipboard(fragment.randomNumber.text.toString())
            4 -> fragment.presenter.shareText(fragment.passwordNumeric.text.toString())
            else -> fragment.presenter.copyToClipboard(fragment.passwordNumeric.text.toString())
        }
    }
}
