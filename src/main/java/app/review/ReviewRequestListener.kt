/*
 * Handles the result of asking for review info. On success it starts the review flow with that
 * info and chains ReviewFlowListener to finish it. On failure it logs the exception and, for a
 * ReviewException, also reports its error code as an analytics event. A failed request sets no
 * preference, so the next qualifying resume asks again.
 */
package app.review

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.ralvolia.core.analytics.getAnalytics
import logging.Logger2

class ReviewRequestListener(private val reviewPrompter: ReviewPrompter) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        val activity = reviewPrompter.activity
        if (task.isSuccessful) { // success
            Logger2.instance.info("requestAppReview: launching review flow")
            // task.result is read only on success, where it holds the ReviewInfo that
            // launchReviewFlow needs.
            val reviewInfo = task.result
            val flow = reviewPrompter.reviewManager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener(ReviewFlowListener(reviewPrompter))
        } else { // error
            // Failures that are not a ReviewException carry no error code and are only logged.
            val reviewException = task.exception as? ReviewException
            if (reviewException == null) {
                Logger2.instance.error("requestAppReview: error = ${task.exception}")
                return
            }
            val reviewErrorCode = reviewException.errorCode
            Logger2.instance.error("requestAppReview: error code = $reviewErrorCode")
            activity.getAnalytics().logEvent("app_review_error") {
                put("error_code", reviewErrorCode)
            }
        }
    }
}
