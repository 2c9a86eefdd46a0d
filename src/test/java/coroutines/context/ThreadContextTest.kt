/*
 * Checks updateThreadContext and restoreThreadContext with ThreadLocal context elements. Update
 * installs the coroutine's values on the current thread and returns the state restore needs to put
 * the old values back: the previous value for one element, a ThreadState for several, and a marker
 * for none.
 */
package coroutines.context

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.asContextElement
import org.junit.Assert.*
import org.junit.Test

class ThreadContextTest {
    /**
     * On the test thread tl starts as "main" and tl2 as 0, so restoring can be checked against
     * those values.
     */
    private val tl = ThreadLocal<String>().apply { set("main") }
    private val tl2 = ThreadLocal.withInitial { 0 }

    @Test fun oneElementIsInstalledAndRestored() {
        val ctx = tl.asContextElement("coroutine")
        val old = updateThreadContext(ctx, null)
        assertEquals("coroutine", tl.get())
        assertEquals("main", old)
        restoreThreadContext(ctx, old)
        assertEquals("main", tl.get())
    }

    @Test fun severalElementsAreAllInstalledAndRestored() {
        val ctx = tl.asContextElement("A") + tl2.asContextElement(7)
        val state = updateThreadContext(ctx, null)
        assertTrue(state is ThreadState)
        assertEquals("A", tl.get())
        assertEquals(7, tl2.get())
        restoreThreadContext(ctx, state)
        assertEquals("main", tl.get())
        assertEquals(0, tl2.get())
    }

    @Test fun noElementsGiveTheMarker() {
        val state = updateThreadContext(EmptyCoroutineContext, null)
        // With no thread elements the returned state is a marker object, seen through its
        // toString.
        assertEquals("<NO_THREAD_ELEMENTS>", state.toString())
        restoreThreadContext(EmptyCoroutineContext, state)
    }
}
