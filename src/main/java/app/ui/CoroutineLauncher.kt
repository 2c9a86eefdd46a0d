/*
 * Fragments and Java callers start lifecycle-bound coroutines here. Every job ends when the
 * owner's lifecycle is destroyed, so late UI work is cancelled rather than run on a dead screen.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Starts coroutines in the lifecycle scope of a fragment or activity. View updates are moved to
 * the main thread, because the presenter calls its view from Dispatchers.IO.
 */
object CoroutineLauncher {
    // About the length of the coin animation, so the face shows once the flip has played.
    private const val COIN_FLIP_MS = 1500L

    @JvmStatic
    fun launchCoroutine(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job {
        return fragment.lifecycleScope.launch(Dispatchers.Main) {
            SafeLaunchCoroutine(this, block).run()
        }
    }

    @JvmStatic
    fun launchAction(fragment: Fragment, action: () -> Unit) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            action()
        }
    }

    @JvmStatic
    fun launchCoinAction(fragment: Fragment, action: () -> Unit) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // If the fragment is destroyed during the delay, the job is cancelled and action never
            // runs.
            delay(COIN_FLIP_MS)
            action()
        }
    }

    @JvmStatic
    fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job {
        // No dispatcher is given, so this runs on lifecycleScope's default,
        // Dispatchers.Main.immediate, and CollectRepository.insert moves to IO by itself.
        return owner.lifecycleScope.launch(block = block)
    }
}
