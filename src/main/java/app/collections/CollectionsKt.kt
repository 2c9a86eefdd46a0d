/*
 * Copies a collection's elements into a new or given array. Both functions size the buffer from
 * the reported size and then follow the iterator. If the iterator ends early, the result is cut
 * down. If it runs past the size, the buffer grows.
 */
package app.collections

import java.util.Arrays

val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

/**
 * With size 0 or an iterator that starts empty, the shared EMPTY_ARRAY is returned, not a new
 * array.
 */
fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) {
        return EMPTY_ARRAY
    }
    val iterator = this.iterator()
    if (!iterator.hasNext()) {
        return EMPTY_ARRAY
    }
    var result = arrayOfNulls<Any>(size)
    var index = 0

    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }

            // The collection yielded more elements than its size reported: grow by half
            var newSize = (index * 3 + 1).ushr(1)
            // Grows by about half, for example 10 to (31 >>> 1) = 15. Once index * 3 + 1
            // overflows, this check caps the size at Int.MAX_VALUE - 2, and it throws if the
            // buffer is already that big.
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }

                newSize = Int.MAX_VALUE - 2
            }

            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // Fewer elements than reported: the copy is trimmed to exactly index slots.
            return Arrays.copyOf(result, index)
        }
    }
}

/**
 * Fills the caller's array when it is big enough, and otherwise returns a new array.
 */
fun <T> Collection<T>.toTypedArray(array: Array<T?>): Array<T?> {
    val size = this.size
    if (size == 0) {
        // An empty collection writes null into slot 0, if the array has one, to mark the end.
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = this.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    // Allocating by reflection keeps the runtime element type of the caller's array.
    var destination = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
        array.javaClass.componentType,
        size
    ) as Array<T?>
    var index = 0

    while (true) {
        destination[index++] = iterator.next()
        if (index >= destination.size) {
            if (!iterator.hasNext()) {
                return destination
            }

            // The collection yielded more elements than its size reported: grow by half
            var newSize = (index * 3 + 1).ushr(1)
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }

                newSize = Int.MAX_VALUE - 2
            }

            destination = Arrays.copyOf(destination, newSize)
        } else if (!iterator.hasNext()) {
            if (destination === array) {
                // This branch is reached only when the caller's array has more room than elements,
                // so the null after the last element marks where they end.
                destination[index] = null
                return array
            } else {
                return Arrays.copyOf(destination, index)
            }
        }
    }
}
