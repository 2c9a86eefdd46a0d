/*
 * Splits input lazily into the ranges that lie between matches, much like a split that returns
 * index ranges instead of strings. The iterator computes one range ahead in calcNext, which both
 * hasNext and next call while nextState is -1. next then resets nextState, so each range is handed
 * out once. The matcher returns the index and length of the next match from a start offset, or
 * null when no match remains.
 */
package ranges

/**
 * A [Sequence] of the ranges of [input] that lie between the matches found by [matcher].
 */
internal class RangeSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val matcher: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        // startIndex is clamped into 0..input.length, so a negative start begins at 0.
        var currentStart: Int = startIndex.coerceIn(0, input.length)
        var nextStart: Int = currentStart
        var nextItem: IntRange? = null
        // With limit 2, the first call searches for a match and the second returns the rest of the
        // input, giving at most 2 ranges; a limit of 0 or less means no limit.
        var counter: Int = 0

        fun calcNext() {
            // A negative nextStart shows that the last range has already been produced, so the
            // sequence ends.
            if (nextStart < 0) {
                nextState = 0
                nextItem = null
                return
            }
            // After an empty match at the end, nextStart is input.length + 1, and the empty tail
            // becomes the final range.
            if (nextStart > input.length) {
                nextItem = currentStart..input.lastIndex
                nextStart = -1
                nextState = 1
                return
            }
            if (limit > 0 && ++counter >= limit) {
                nextItem = currentStart..input.lastIndex
                nextStart = -1
                nextState = 1
                return
            }

            val match = matcher(input, nextStart)
            if (match == null) {
                nextItem = currentStart..input.lastIndex
                nextStart = -1
            } else {
                val (index, length) = match
                // For "a,b" with match (1, 1), the range is 0..0 and the next search starts at 2.
                nextItem = currentStart until index
                currentStart = index + length
                // Next search start is moved past an empty match.
                nextStart = if (length == 0) (currentStart + 1) else currentStart
            }

            nextState = 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()

            val result = nextItem as IntRange
            nextItem = null
            nextState = -1

            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()

            return nextState == 1
        }
    }
}
