/*
 * Uses the count picked in the mega numbers spinner to compute that many numbers with bounds 1 and
 * 60 on the default dispatcher. While Action waits to receive the result, it hides the recycler
 * view and plays the Lottie animation.
 */
package lottery

import android.view.View

import actions.Action
import app.numbers.MegaNumbersContinuation

import com.obmerio.apps.android.home.ui.lottery.NewLotteryFragment

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

suspend fun LotterySpinnerCoroutine(fragment: NewLotteryFragment) {
    // The selected item must print as an integer, or toInt throws NumberFormatException; a null
    // spinner gives the text "null".
    val count = fragment.megaNumbersSpinner?.selectedItem.toString().toInt()
    val numbers = withContext(Dispatchers.Default) { MegaNumbersContinuation(1, 60, count).compute() }
    fragment.recyclerView?.visibility = View.GONE
    fragment.lotteryLottieAnimation.visibility = View.VISIBLE
    fragment.lotteryLottieAnimation.playAnimation()

    // Action receives the numbers after 2000 ms; nothing is posted when the fragment has
    // no view.
    fragment.view?.postDelayed(
        Action(fragment, numbers),
        2000L
    )
}
