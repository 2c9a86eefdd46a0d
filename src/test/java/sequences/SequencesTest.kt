/*
 * Checks two sequences: GeneratorSequence yields a seed and then steps until the step gives null.
 * RangeSequence yields the index ranges between the matches a finder lambda reports in a string,
 * optionally capped in number.
 */
package sequences

import org.junit.Assert.*
import org.junit.Test
import ranges.RangeSequence

class SequencesTest {
    private val comma = { s: CharSequence, i: Int -> s.indexOf(',', i).takeIf { it >= 0 }?.let { it to 1 } }

    private fun Sequence<IntRange>.ends() = map { it.first to it.last }.toList()

    @Test fun generatorYieldsInitialThenStepsUntilNullAndRestartsPerIterator() {
        assertEquals(listOf(1, 2, 4), GeneratorSequence({ 1 }, { if (it < 4) it * 2 else null }).toList())
        var calls = 0
        val g = GeneratorSequence({ calls++; 10 }, { null })
        assertEquals(listOf(10), g.toList())
        assertEquals(listOf(10), g.toList())
        // Each new iteration calls the seed lambda again, hence two calls for two passes.
        assertEquals(2, calls)
    }

    @Test(expected = NoSuchElementException::class) fun generatorWithNullInitialHasNoElements() {
        GeneratorSequence<Int>({ null }, { it }).iterator().next()
    }

    @Test fun rangesLieBetweenMatches() {
        // Commas at 1, 3 and 4 give a, then b, then the empty range 4..3 between the adjacent
        // commas, then c.
        assertEquals(listOf(0 to 0, 2 to 2, 4 to 3, 5 to 5), RangeSequence("a,b,,c", 0, 0, comma).ends())
    }

    @Test fun limitCapsTheRangesAndTheLastTakesTheRest() {
        // Limit 2 stops after one split, so the second range runs from 2 to the end at 5.
        assertEquals(listOf(0 to 0, 2 to 5), RangeSequence("a,b,,c", 0, 2, comma).ends())
    }

    @Test fun emptyInputAndEmptyMatches() {
        assertEquals(listOf(0 to -1), RangeSequence("", 0, 0, comma).ends())
        // Zero-length matches at every index give an empty range before a, then a and b each
        // alone, then the empty range 2..1 at the end.
        assertEquals(listOf(0 to -1, 0 to 0, 1 to 1, 2 to 1), RangeSequence("ab", 0, 0) { _, i -> i to 0 }.ends())
    }
}
