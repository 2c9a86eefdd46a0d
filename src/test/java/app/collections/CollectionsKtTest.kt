/*
 * Pins down the array helpers: toArray must follow the iterator rather than the reported size, and
 * toTypedArray must either fill the array it is given or replace it with one of the same component
 * type.
 */
package app.collections

import org.junit.Assert.*
import org.junit.Test

class CollectionsKtTest {
    /**
     * Builds a collection whose size claims the given number while its iterator yields exactly the
     * items, so a size that is too large or too small can be tested.
     */
    private fun lying(size: Int, vararg items: String) = object : AbstractCollection<String>() {
        override val size = size
        override fun iterator() = items.iterator()
    }

    @Test fun toArrayCopiesTheElements() {
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), listOf(1, 2, 3).toArray())
        assertSame(EMPTY_ARRAY, emptyList<Int>().toArray())
    }

    @Test fun toArrayFollowsTheIteratorWhenTheSizeLies() {
        assertArrayEquals(arrayOf<Any?>("a", "b", "c"), lying(5, "a", "b", "c").toArray())
        assertArrayEquals(arrayOf<Any?>("a", "b", "c", "d"), lying(2, "a", "b", "c", "d").toArray())
    }

    @Test fun toTypedArrayFillsTheGivenArrayOrMakesOneOfItsType() {
        val big = arrayOf<String?>("x", "y", "z", "w")
        assertSame(big, listOf("a", "b").toTypedArray(big))
        // As with Collection.toArray on a larger array, the slot right after the last element
        // becomes null and later slots keep their old values, and an empty list nulls only the
        // first slot.
        assertArrayEquals(arrayOf("a", "b", null, "w"), big)
        val made = listOf("a", "b").toTypedArray(arrayOf<String?>("x"))
        assertEquals(String::class.java, made.javaClass.componentType)
        assertArrayEquals(arrayOf("a", "b"), made)
        assertArrayEquals(arrayOf(null, "y"), listOf<String>().toTypedArray(arrayOf<String?>("x", "y")))
    }
}
