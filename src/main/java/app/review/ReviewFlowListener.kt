/*
 * Finishes the in-app review flow whether or not it succeeded. It logs and reports the outcome,
 * then sets the app_review_complete flag that ReviewPrompter checks before asking again. Finally
 * it removes the prompter from the activity lifecycle, so no later resume runs it.
 */
package app.review

import com.ralvolia.core.analytics.getAnalytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.Logger2
import prefs.PreferencesProvider
import prefs.PrefsWriter

class ReviewFlowListener(private val reviewPrompter: ReviewPrompter) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        Logger2.instance.info("requestAppReview: review flow complete, success = ${task.isSuccessful}")
        val activity = reviewPrompter.activity
        activity.getAnalytics().logEvent("app_review_complete") {
            put("value", task.isSuccessful)
        }
        PrefsWriter.setFlag(PreferencesProvider.getInstance(activity), "app_review_complete")
        activity.lifecycle.removeObserver(reviewPrompter)
    }
}
