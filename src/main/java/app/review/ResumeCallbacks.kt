package app.review

/**
 * Told on each resume before ReviewPrompter checks for the sentiment sheet and for the review; an
 * activity may implement it, otherwise a RequestHolder receives the calls.
 */
interface ResumeCallbacks {
    fun onSentimentCheck()
    fun onReviewCheck()
}

/** The ResumeCallbacks of activities that do not implement them: it does nothing. */
class RequestHolder : ResumeCallbacks {
    override fun onSentimentCheck() = Unit
    override fun onReviewCheck() = Unit
}
