/*
 * Shared state for one in-app review. ReviewInfoListener fills reviewInfo and then calls
 * host.requestReview, so reviewInfo stays null until a request has succeeded.
 */
package controllers

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import review.ReviewHost

/**
 * Holds the Play review manager and the ReviewInfo obtained from it for one activity.
 */
class ReviewController(@JvmField val activity: Activity, @JvmField val host: ReviewHost) {
    @JvmField
    val manager: ReviewManager = ReviewManagerFactory.create(activity)

    @JvmField
    var reviewInfo: ReviewInfo? = null
}
