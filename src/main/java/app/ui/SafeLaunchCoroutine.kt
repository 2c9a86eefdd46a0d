/*
 * Stores a suspend block and a scope, invoking the block with that scope when run is called.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class SafeLaunchCoroutine(
    private val receiver: CoroutineScope,
    private val block: suspend (CoroutineScope) -> Unit
) {
    suspend fun run() {
        block(receiver)
    }
}
