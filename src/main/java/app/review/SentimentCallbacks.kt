/*
 * Stores the user's answer from the feedback sheet and closes the sheet. A positive choice always
 * writes "true" to last_sentiment, which lets ReviewPrompter open the review. A negative choice
 * writes "false" only when the box is checked, so an unchecked negative answer leaves the sheet
 * due again a day later. Both choices report the answer as a user_sentiment event.
 */
package app.review

import com.ralvolia.core.analytics.getAnalytics
import prefs.PreferencesProvider
import prefs.PrefsWriter

class SentimentCallbacks(private val fragment: FeedbackSheetFragment) : FeedbackSheetFragment.FeedbackCallbacks {

    override fun onRatingChosen(sheet: FeedbackSheetFragment, isChecked: Boolean) {
        fragment.getAnalytics().logEvent("user_sentiment") {
            put("value", false)
        }
        if (isChecked) {
            val activity = fragment.requireActivity()
            PrefsWriter.putString(PreferencesProvider.getInstance(activity), "last_sentiment", "false")
        }
        sheet.dismiss()
    }

    override fun onPositiveChosen(sheet: FeedbackSheetFragment) {
        fragment.getAnalytics().logEvent("user_sentiment") {
            put("value", true)
        }
        val activity = fragment.requireActivity()
        PrefsWriter.putString(PreferencesProvider.getInstance(activity), "last_sentiment", "true")
        sheet.dismiss()
    }
}
