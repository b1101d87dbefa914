/*
 * Chooses between marking a source blocked or unblocked through the activity's view model, based
 * on the source's current allow state.
 */
package app.news.ui

import app.news.AllowState
import app.news.NewsSourceEntity
import app.news.ui.BaseNewsActivity.Companion.viewModelOf

suspend fun toggleBlockedSource(article: NewsSourceEntity, activity: BaseNewsActivity) {
    if (article.allowState == AllowState.BLOCKED) {
        viewModelOf(activity).markBlocked(article)
    } else {
        viewModelOf(activity).markUnblocked(article)
    }
}
