/*
 * Marks an article followed or unfollowed through the activity's view model, matching its current
 * followed flag.
 */
package app.news.ui

import app.news.NewsArticleEntity
import app.news.ui.BaseNewsActivity.Companion.viewModelOf

suspend fun toggleFollowedArticle(article: NewsArticleEntity, activity: BaseNewsActivity) {
    if (article.followed) {
        viewModelOf(activity).markFollowed(article)
    } else {
        viewModelOf(activity).markUnfollowed(article)
    }
}
