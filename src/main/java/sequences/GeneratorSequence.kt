/*
 * Produces values lazily, starting from initial() and feeding each value to step to get the next,
 * and ends at the first null. A null from initial gives an empty sequence. The iterator calls
 * initial once, on the first hasNext or next.
 */
package sequences

class GeneratorSequence<T : Any>(
    private val initial: () -> T?,
    private val step: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var value: T? = null
        private var state = -2 // -2 initial, -1 next value not computed, 0 finished, 1 value ready
        private fun advance() {
            // State -1 is set only after a non-null value was taken, so value!! is non-null
            // whenever step runs.
            val value = if (state == -2) initial() else value!!.let { step(it) }
            this.value = value
            state = if (value == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (state < 0) advance()
            return state == 1
        }

        override fun next(): T {
            if (state < 0) advance()
            if (state == 0) throw NoSuchElementException()
            val result = value as T
            state = -1 // Value taken, need to advance again
            return result
        }
    }
}
