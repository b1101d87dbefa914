/*
 * Snaps pages like PagerSnapHelper, but after picking the page a fling lands on, it warms up that
 * article's page URL on the activity's custom tabs connection when the activity has an overlay
 * pending. The chosen position is returned unchanged, so paging behaviour is not altered.
 */
package app.news.ui

import android.net.Uri
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import easy.launcher.news.ui.EetNewsListActivity
import news.NewsArticleAdapter

class NewsSnapHelper(
    val adapter: NewsArticleAdapter,
    val activity: EetNewsListActivity
) : PagerSnapHelper() {
    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val snapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (snapPosition != RecyclerView.NO_POSITION) {
            adapter.getItem(snapPosition)?.article?.let { article ->
                if (activity.overlayPending) {
                    val connection = activity.customTabsConnection
                    connection.client?.let { client ->
                        if (connection.session == null) {
                            connection.session = client.newSession(null)
                        }
                        connection.session?.mayLaunchUrl(Uri.parse(article.pageUrl), null, null)
                    }
                }
            }
        }
        return snapPosition
    }
}
