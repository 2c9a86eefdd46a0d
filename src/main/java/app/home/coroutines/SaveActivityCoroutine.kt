/*
 * Saves the activity's current note as a DataCollect row tagged with its category and the current
 * time. It clears both changed flags first and then inserts through dbController.
 */
package app.home.coroutines

import com.obmerio.apps.android.commons.db.models.DataCollect
import com.obmerio.apps.android.home.ui.NewShowRandomNumbersActivity
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

suspend fun NewShowRandomNumbersActivity.saveActivity() {
    minimumChanged = false
    maximumChanged = false
    val data = DataCollect().apply {
        category = categoryType?.name
    }
    data.collectedDate = Calendar.getInstance().time
    data.value = note
    // A null categoryType leaves category null, so the id then starts with the text "null_".
    data.rngId = "${data.category}_${data.collectedDate}"

    dbController.insert(data)
}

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
