/*
 * The second-lottery counterpart of Action. It fills secondNumbersAdapter, shows the second
 * buttons, keeps the draw text in selectedType and saves a LOTTERY history row in the fragment's
 * lifecycle scope.
 */
package callbacks

import android.view.View
import app.models.CategoryType
import app.ui.CoroutineLauncher
import com.obmerio.apps.android.commons.db.models.DataCollect
import com.obmerio.apps.android.home.ui.lottery.NewLotteryFragment
import java.util.Calendar

/**
 * Shows a second-lottery draw in the six-column grid, keeps its text for copying and saves it to
 * the history.
 */
class MapAction(private val fragment: NewLotteryFragment, private val numbers: List<Int>) : Runnable {
    override fun run() {
        fragment.lotteryLottieAnimation?.visibility = View.GONE
        fragment.recyclerView2?.visibility = View.VISIBLE
        fragment.secondNumbersAdapter.numbers.clear()
        fragment.secondNumbersAdapter.numbers.addAll(numbers)
        fragment.secondNumbersAdapter.notifyDataSetChanged()
        fragment.showSecondButtons()
        // Both selectedType and the saved value keep draw order, unlike Action, which sorts, so
        // [20, 5, 12, 3, 9, 7] is stored as it stands.
        fragment.selectedType = numbers.toString()

        val data = DataCollect().apply {
            category = CategoryType.LOTTERY.name
            collectedDate = Calendar.getInstance().time
            value = numbers.toString()
            rngId = "${category}_${collectedDate}"
        }
        CoroutineLauncher.launch(fragment) { fragment.dbController.insert(data) }
    }
}
