/*
 * Decides on each activity resume whether to ask the user for feedback or to open the Play in-app
 * review. The instance registers itself as a lifecycle observer when it is built and counts
 * resumes in launchCount, which lasts only as long as the instance. Feedback state is kept in
 * preferences: last_sentiment holds the answer and last_sentiment_request_ts holds the last time
 * the sheet was due or shown. A stored answer of "true" opens the review path, which
 * ReviewRequestListener and ReviewFlowListener carry on, and the latter removes this observer.
 */
package app.review

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import logging.Logger2
import network.isNetworkConnected
import prefs.PreferencesProvider
import prefs.PrefsWriter

class ReviewPrompter(val activity: FragmentActivity) : DefaultLifecycleObserver {

    companion object {
        private const val MAX_LAUNCH_COUNT_BEFORE_REVIEW = 5
        private const val MIN_LAUNCH_COUNT_BEFORE_SENTIMENT = 1
        /**
         * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
         */
        private const val MIN_TIME_BEFORE_SENTIMENT = 24 * 60 * 60 * 1000L
        private const val KEY_LAST_SENTIMENT = "last_sentiment"
        private const val KEY_REVIEW_COMPLETE = "app_review_complete"
        private const val KEY_LAST_SENTIMENT_REQUEST_TS = "last_sentiment_request_ts"
    }

    private var launchCount = 0
    /**
     * The activity supplies these hooks if it implements ResumeCallbacks; otherwise a
     * RequestHolder supplies them.
     */
    private val sentimentCallbacks: ResumeCallbacks = activity as? ResumeCallbacks ?: RequestHolder()
    val reviewManager: ReviewManager = ReviewManagerFactory.create(activity)
    private val handler = Handler(Looper.getMainLooper())

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        Logger2.instance.info("onResume: $launchCount")
        // check launch count for sentiment and review prompts
        sentimentCallbacks.onSentimentCheck()

        var requestExist = false
        var isOnline = false
        // The feedback sheet is due only from the second resume on, and only while no answer is
        // stored.
        if (launchCount >= MIN_LAUNCH_COUNT_BEFORE_SENTIMENT && !PreferencesProvider.getInstance(activity).sharedPreferences.all.keys.contains(KEY_LAST_SENTIMENT)) {
            val currentTimeStamp = System.currentTimeMillis()
            // The first time through, the timestamp is set to now, so the first sheet waits a full
            // day. If it was stored at t, a resume at t + 86,400,000 ms or later qualifies.
            val lastTimeStamp = if (PreferencesProvider.getInstance(activity).sharedPreferences.all.keys.contains(KEY_LAST_SENTIMENT_REQUEST_TS)) {
                PreferencesProvider.getInstance(activity).getLong(KEY_LAST_SENTIMENT_REQUEST_TS)
            } else {
                val ts = System.currentTimeMillis()
                PrefsWriter.putLong(PreferencesProvider.getInstance(activity), KEY_LAST_SENTIMENT_REQUEST_TS, ts)
                ts
            }
            requestExist = currentTimeStamp - lastTimeStamp >= MIN_TIME_BEFORE_SENTIMENT
            // The network is checked only when the time rule passes, and any false result sends
            // control to the review branch.
            isOnline = requestExist && isNetworkConnected(activity)
        }

        if (requestExist && isOnline) {
            // Check if we need to show the sentiment fragment
            handler.postDelayed({
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    FeedbackSheetFragment().run {
                        callbacks = SentimentCallbacks(this)
                        show(this@ReviewPrompter.activity.supportFragmentManager, "user_sentiment")
                        val ts = System.currentTimeMillis()
                        PrefsWriter.putLong(PreferencesProvider.getInstance(this@ReviewPrompter.activity), KEY_LAST_SENTIMENT_REQUEST_TS, ts)
                    }
                }
            }, 200L)
        } else {
            sentimentCallbacks.onReviewCheck()
            // The review needs at least five earlier resumes, so it can come no sooner than the
            // sixth resume of this instance.
            if (launchCount >= MAX_LAUNCH_COUNT_BEFORE_REVIEW) {
                // Check if we need to show the in-app review
                val hasReview = PreferencesProvider.getInstance(activity).sharedPreferences.getString(KEY_LAST_SENTIMENT, null)?.toBoolean()
                        ?: false
                if (hasReview && !PreferencesProvider.getInstance(activity).getBoolean(KEY_REVIEW_COMPLETE, false) && isNetworkConnected(activity)) {
                    handler.postDelayed({
                        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            reviewManager.requestReviewFlow().addOnCompleteListener(ReviewRequestListener(this))
                        }
                    }, 200L)
                }
            }
        }
        // increase launch count
        launchCount++
    }
}
