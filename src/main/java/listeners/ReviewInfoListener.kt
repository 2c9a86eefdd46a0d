/*
 * The completion callback for the review info request on a ReviewController.
 */
package listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import controllers.ReviewController

/**
 * Stores the ReviewInfo and asks the host to launch the flow. A failed request is ignored.
 */
class ReviewInfoListener(private val controller: ReviewController) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // result is read only after isSuccessful because a failed Task throws on result, and
            // storing it before requestReview lets the host find it.
            controller.reviewInfo = task.result
            controller.host.requestReview()
        }
    }
}
