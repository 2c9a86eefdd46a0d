package lottery

import android.view.View

import actions.Action
import app.numbers.MegaNumbersContinuation

import com.obmerio.apps.android.home.ui.lottery.NewLotteryFragment

import e.n_2

import va.c0_2

suspend fun LotterySpinnerCoroutine(fragment: NewLotteryFragment) {
    // The selected item's text must parse as an Int, or toInt throws.
    val numbers = fragment.megaNumbersSpinner?.selectedItem.toString().toInt()
    val deferred = n_2.f(c0_2.b, MegaNumbersContinuation(1, 60, numbers, null))
    fragment.recyclerView?.visibility = View.GONE
    fragment.lotteryLottieAnimation.visibility = View.VISIBLE
    fragment.lotteryLottieAnimation.e()

    // Action receives the deferred result after 2000 ms; nothing is posted when the fragment has
    // no view.
    fragment.view?.postDelayed(
        Action(fragment, deferred),
        2000L
    )
}
