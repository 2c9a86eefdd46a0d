package app.home.coroutines

import app.models.CategoryType
import com.obmerio.apps.android.commons.db.models.DataCollect
import com.obmerio.apps.android.home.ui.HomeFragment
import java.util.Calendar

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
