/*
 * Asks the fragment's presenter for one new random number to show.
 */
package app.home.coroutines

import com.obmerio.apps.android.home.ui.HomeFragment

suspend fun HomeFragment.refreshesButton() {
    presenter.loadInitialNumbers()
}
