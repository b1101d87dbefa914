/*
 * Marks an article followed through the activity's user view model.
 */
package easy.launcher.news.ui

import app.news.NewsArticleEntity

suspend fun markArticleFollowed(activity: EetNewsFollowingActivity, article: NewsArticleEntity) {
    activity.userViewModel.markFollowed(article)
}
