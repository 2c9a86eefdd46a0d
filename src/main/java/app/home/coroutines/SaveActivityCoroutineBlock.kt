package app.home.coroutines

import com.obmerio.apps.android.home.ui.NewShowRandomNumbersActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The block NewShowRandomNumbersActivity hands to CoroutineLauncher; it runs saveActivity.
 */
class SaveActivityCoroutine(
    private val activity: NewShowRandomNumbersActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.saveActivity()
    }
}
