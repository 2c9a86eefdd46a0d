/*
 * Asks the fragment's presenter to generate and show new passwords.
 */
package app.home.coroutines

import com.obmerio.apps.android.home.ui.HomeFragment

suspend fun HomeFragment.refreshesButtonAd() {
    presenter.loadStrongPassword()
}
