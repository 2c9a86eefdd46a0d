package lottery

import android.view.View

import data.NumberMapContinuation

import com.obmerio.apps.android.home.ui.lottery.NewLotteryFragment

import e.n_2

import callbacks.MapAction

import va.c0_2

suspend fun LotteryMapCoroutine(fragment: NewLotteryFragment) {
    val repository = fragment.numberRepository
    val intList = n_2.f(c0_2.b, NumberMapContinuation(repository, 1, 69, null))
    fragment.recyclerView?.visibility = View.GONE
    fragment.lotteryLottieAnimation.visibility = View.VISIBLE
    fragment.lotteryLottieAnimation.e()

    // MapAction receives the list after 2000 ms; nothing is posted when the fragment has no view.
    fragment.view?.postDelayed(
        MapAction(fragment, intList),
        2000L
    )
}
