package app.home.coroutines

import com.obmerio.apps.android.home.ui.HomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun HomeFragment.initializeHomeFragment() {
    // These run in order: number, then coin side, then passwords. Each suspend call finishes
    // before the next one starts.
    presenter.loadInitialNumbers()
    presenter.refreshNumbers()
    presenter.loadStrongPassword()
}

/**
 * The block HomeFragment hands to CoroutineLauncher; it runs initializeHomeFragment. The
 * continuation argument is not used.
 */
class InitializeHomeFragmentCoroutine(
    private val fragment: HomeFragment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.initializeHomeFragment()
    }
}
