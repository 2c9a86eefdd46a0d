package app.home.coroutines

import com.obmerio.apps.android.home.ui.HomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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
