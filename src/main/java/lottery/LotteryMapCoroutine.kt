/*
 * Builds a number list from the fragment's repository on the default dispatcher. It then hides the
 * recycler view and shows and plays the Lottie animation. Finally it posts MapAction with that
 * list to run 2000 ms later on the fragment's view.
 */
package lottery

import android.view.View

import data.NumberMapContinuation

import com.obmerio.apps.android.home.ui.lottery.NewLotteryFragment

import kotlinx.coroutines.withContext

import callbacks.MapAction

import kotlinx.coroutines.Dispatchers

suspend fun LotteryMapCoroutine(fragment: NewLotteryFragment) {
    val repository = fragment.numberRepository
    val intList = withContext(Dispatchers.Default, NumberMapContinuation(repository, 1, 69, null))
    fragment.recyclerView?.visibility = View.GONE
    fragment.lotteryLottieAnimation.visibility = View.VISIBLE
    fragment.lotteryLottieAnimation.playAnimation()

    fragment.view?.postDelayed(
        MapAction(fragment, intList),
        2000L
    )
}
