/*
 * Filtering happens on the thread that runs this task. The result, the text update and startWorker
 * then go to the activity's handler in that order.
 */
package generator

import com.obmerio.apps.android.home.ui.NewShowRandomNumbersActivity

/**
 * Keeps the primes (keepPrimes true) or the non-primes of values, then shows them in the
 * activity on the main thread.
 */
class NumberTask(
    private val activity: NewShowRandomNumbersActivity,
    private val values: Array<Int>?,
    private val keepPrimes: Boolean
) : Runnable {

    override fun run() {
        // Values [2, 4, 9, 11] give [2, 11] when keepPrimes is true and [4, 9] when it is false,
        // and null values give null numbers.
        val result = values?.filter { isPrime(it) == keepPrimes }
        activity.handler.post {
            activity.numbers = result?.toTypedArray<Any>()
            activity.updateNumbersText()
            activity.startWorker()
        }
    }

    private fun isPrime(value: Int): Boolean {
        if (value < 2) return false
        var divisor = 2
        // Widening to Long keeps divisor * divisor from overflowing for values near Int.MAX_VALUE.
        while (divisor.toLong() * divisor <= value) {
            if (value % divisor == 0) return false
            divisor++
        }
        return true
    }
}
