/*
 * One listener class serves several home-screen controls, and kind, fixed at construction, picks
 * the action on each click.
 */
package app.home.coroutines

import android.view.View

import app.ui.CoroutineLauncher

import com.obmerio.apps.android.home.ui.HomeFragment

/**
 * kind 0 refreshes the number, 1 flips the coin, 2 to 4 share the number, the coin side and the
 * alphanumeric password, and 5 copies the alphanumeric password.
 */
class ClickListener(
    private val fragment: HomeFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kind 0 runs fragment.refreshesButton in a main-dispatcher coroutine and kind 1 calls
        // presenter.refreshNumbers. Any kind not listed, negatives included, falls through to
        // copying, and all texts are read at click time.
        when (kind) {
            0 -> CoroutineLauncher.launchCoroutine(fragment) { fragment.refreshesButton() }
            1 -> fragment.presenter.refreshNumbers()
            2 -> fragment.presenter.shareText(fragment.randomNumber.text.toString())
            3 -> fragment.presenter.shareText(fragment.coinTitle.text.toString())
            4 -> fragment.presenter.shareText(fragment.passwordAlphanumeric.text.toString())
            else -> fragment.presenter.copyToClipboard(fragment.passwordAlphanumeric.text.toString())
        }
    }
}
