/*
 * Picks up to count distinct values from min..max, half (rounded up) even and half odd, and
 * returns them in shuffled order.
 */
package app.numbers

class MegaNumbersContinuation(
    private val min: Int,
    private val max: Int,
    private val count: Int
) {
    fun compute(): Array<Int> {
        val even = (min..max)
            .shuffled()
            .filter { it % 2 == 0 }
            .take(count / 2 + count % 2)

        val odd = (min..max)
            .shuffled()
            .filter { it % 2 != 0 }
            .take(count / 2)

        return (odd + even).shuffled().toTypedArray()
    }
}
