/*
 * Helpers that apply and undo the ThreadContextElement entries of a coroutine context.
 * updateThreadContext first counts those elements with fold. It then returns a marker when there
 * are none, calls the single element directly, or records each element's previous value in a
 * ThreadState. restoreThreadContext takes that return value and undoes the changes in the matching
 * way.
 */
package coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// FindOne
@JvmField
internal val findThreadElement = { found: ThreadContextElement<*>?, contextElement: CoroutineContext.Element ->
    found
        ?: if (contextElement is ThreadContextElement<*>) contextElement else null
}

// Yields 0, the only ThreadContextElement, or the number of such elements
@JvmField
internal val countAll = { count: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) (count as? Int ?: 1).let { if (it == 0) element else it + 1 }
    else count
}

// FindAll
@JvmField
internal val collectState = { state: ThreadState, contextElement: CoroutineContext.Element ->
    (contextElement as? ThreadContextElement<*>)?.let { element ->
        val index = state.index
        // The element returns its previous thread state, which is stored at the same index so that
        // restore can pair each element with its value.
        state.values[index] = element.updateThreadContext(state.context)
        state.index = index + 1
        state.elements[index] = element as ThreadContextElement<Any?>
    }
    state
}

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return
        oldState is ThreadState -> {
            // Restore in the reverse order of the updates
            for (i in oldState.elements.size - 1 downTo 0) {
                oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
            }
        }
        else -> {
            (context.fold(null, findThreadElement) as ThreadContextElement<Any?>)
                .restoreThreadContext(context, oldState)
        }
    }
}

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // The count is 0 for none, the element itself for one, or an Int of 2 or more; a non-null
    // oldState skips the count.
    val state = oldState ?: context.fold(0, countAll)!!
    return when {
        state === 0 -> NO_THREAD_ELEMENTS
        state is Int -> context.fold(ThreadState(context, state), collectState)
        else -> (state as ThreadContextElement<*>).updateThreadContext(context)
    }
}
