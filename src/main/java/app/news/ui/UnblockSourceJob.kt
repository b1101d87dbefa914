/*
 * Marks a source unblocked through the activity's shared view model.
 */
package app.news.ui

import app.news.NewsSourceEntity
import app.news.ui.BaseNewsActivity.Companion.viewModelOf

suspend fun unblockSource(article: NewsSourceEntity, activity: BaseNewsActivity) {
    viewModelOf(activity).markUnblocked(article)
}
