/*
 * A single shared instance that keeps no state, so one object serves every review flow.
 */
package review

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The review flow gives no result to act on, so nothing is done when it ends.
 */
object ReviewFlowListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
    }
}
