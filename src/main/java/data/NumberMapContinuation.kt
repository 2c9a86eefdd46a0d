/*
 * A suspend function object that returns six numbers: five from repo over min..max, then one from
 * 1..26 appended last, so that number is always the final entry.
 */
package data

import app.numbers.RandomNumberController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Draws 5 distinct numbers from min..max, then the power ball from 1..26.
 */
class NumberMapContinuation(
    private val repo: RandomNumberController,
    private val min: Int,
    private val max: Int,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> List<Int> {
    override suspend fun invoke(scope: CoroutineScope): List<Int> {
        return (repo.generateRandomNumbers(min, max, 5, true) + repo.generateRandomNumbers(1, 26, 1, true)).toList()
    }
}
