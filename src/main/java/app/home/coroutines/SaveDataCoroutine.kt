package app.home.coroutines

import app.models.CategoryType
import com.obmerio.apps.android.commons.db.models.DataCollect
import com.obmerio.apps.android.home.ui.HomeFragment
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun HomeFragment.saveData(type: CategoryType, note: String) {
    val data = DataCollect().apply {
        category = type.name
        collectedDate = Calendar.getInstance().time
        value = note
        // rngId joins the category and Date.toString(). Two saves of one category in the same
        // second get the same id.
        rngId = "${category}_${collectedDate}"
    }
    dbController.insert(data)
}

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
