package app.home.coroutines

import app.models.CategoryType
import com.obmerio.apps.android.home.ui.HomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block HomeFragment hands to CoroutineLauncher to save one value; it runs saveData. The
 * continuation argument is not used.
 */
class SaveDataCoroutine(
    private val type: CategoryType,
    private val content: String,
    private val fragment: HomeFragment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.saveData(type, content)
    }
}
