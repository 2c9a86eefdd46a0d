/*
 * Shows a finished draw on the lottery fragment: it hides the animation, swaps the draw into
 * numbersAdapter and shows the first buttons. It then saves a LOTTERY history row through
 * dbController in the fragment's lifecycle scope.
 */
package actions

import android.view.View
import app.models.CategoryType
import app.ui.CoroutineLauncher
import com.obmerio.apps.android.commons.db.models.DataCollect
import com.obmerio.apps.android.home.ui.lottery.NewLotteryFragment
import java.util.Calendar

/**
 * Shows a first-lottery draw in the three-column grid and saves it to the history.
 */
class Action(private val fragment: NewLotteryFragment, private val numbers: Array<Int>) : Runnable {
    override fun run() {
        fragment.lotteryLottieAnimation?.visibility = View.GONE
        fragment.recyclerView?.visibility = View.VISIBLE
        // Clearing before addAll replaces the previous draw instead of appending to it, and the
        // adapter is told only after both steps.
        fragment.numbersAdapter.numbers.clear()
        fragment.numbersAdapter.numbers.addAll(numbers.toList())
        fragment.numbersAdapter.notifyDataSetChanged()
        fragment.showFirstButtons()

        val data = DataCollect().apply {
            category = CategoryType.LOTTERY.name
            collectedDate = Calendar.getInstance().time
            // The grid keeps draw order but the history gets the sorted list, so [12, 3, 45] is
            // saved as "[3, 12, 45]".
            value = numbers.sorted().toString()
            rngId = "${category}_${collectedDate}"
        }
        CoroutineLauncher.launch(fragment) { fragment.dbController.insert(data) }
    }
}
