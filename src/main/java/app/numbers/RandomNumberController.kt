/*
 * Draws count random integers from min..max on the default dispatcher: distinct values in mega
 * lottery mode, independent draws otherwise.
 */
package app.numbers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RandomNumberController {
    suspend fun generateRandomNumbers(min: Int, max: Int, count: Int, isMegaLottery: Boolean): Array<Int> {
        return withContext(Dispatchers.Default) {
            val numbers = mutableListOf<Int>()

            if (isMegaLottery) {
                // When the range holds fewer than count values, fewer numbers come back.
                numbers.addAll((min..max).shuffled().take(count))
            } else {
                // Values may repeat in this mode.
                while (numbers.size < count) {
                    val num = (min..max).random()
                    numbers.add(num)
                }
            }

            numbers.toTypedArray()
        }
    }
}
