package app.home.coroutines

import com.obmerio.apps.android.home.ui.HomeFragment

suspend fun HomeFragment.initializeHomeFragment() {
    // These run in order: number, then coin side, then passwords. Each suspend call finishes
    // before the next one starts.
    presenter.loadInitialNumbers()
    presenter.refreshNumbers()
    presenter.loadStrongPassword()
}
