/*
 * Handles a tap on one item of an article card's popup menu, working through the host activity
 * with the article, source and position given at construction. Share and go-to-source leave the
 * screen at once. Hide-source and save first flip a flag on the entity in memory, then pass the
 * entity to a background coroutine in the host's lifecycle scope, and pick the snackbar from the
 * new flag. Unknown item ids return false, so the click is left unconsumed.
 */
package app.news.ui

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import easy.launcher.news.R
import app.news.AllowState
import app.news.NewsArticleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.ContextUtils

/**
 * The options menu of an article card (share, go to source, hide source, follow), moved here from
 * the merged listener com.applovin.exoplayer2.a.s_2.
 */
class ArticleMenuClickListener(
    val host: BaseNewsActivity,
    val article: NewsArticleEntity,
    val source: String,
    val position: Int
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val act = host
        val articleE = article
        val sourceE = source
        when (item.itemId) {
            R.id.item_share -> {
                // Any failure to start the chooser, such as no app to receive it, ends in a toast
                // instead of a crash.
                try {
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, articleE.pageUrl)
                        type = "text/plain"
                    }
                    safeStartActivity(act, Intent.createChooser(shareIntent, null))
                } catch (e: Throwable) {
                    ContextUtils.showToast(act, R.string.toast_activity_not_found)
                }
            }
            R.id.item_goto_source -> {
                act.openArticleUrl(sourceE)
            }
            R.id.item_hide_source -> {
                val source = articleE.source
                if (source != null) {
                    // An allowed source becomes blocked; a blocked or followed source becomes
                    // allowed.
                    if (source.allowState == AllowState.ALLOWED) {
                        source.allowState = AllowState.BLOCKED
                    } else {
                        source.allowState = AllowState.ALLOWED
                    }
                    // The flag is set before the coroutine starts, so the background work and the
                    // check below both see the new state.
                    act.lifecycleScope.launch(Dispatchers.Default) { toggleBlockedSource(source, act) }
                    // Only blocking offers undo; unblocking shows no snackbar.
                    if (source.allowState == AllowState.BLOCKED) {
                        val view = act.findViewById<View>(android.R.id.content)
                        val text = act.getString(R.string.news_snack_blocked_source, source.title)
                        val snack = Snackbar.make(view, text, Snackbar.LENGTH_LONG).also { it.show() }
                        snack.setAction(R.string.action_undo, UndoBlockClickListener(act, source))
                    }
                }
            }
            R.id.item_save -> {
                // Saving works as a toggle: the same item follows and unfollows.
                articleE.followed = !articleE.followed
                act.lifecycleScope.launch(Dispatchers.Default) { toggleFollowedArticle(articleE, act) }
                if (articleE.followed) {
                    val view = act.findViewById<View>(android.R.id.content)
                    val text = act.getString(R.string.news_snack_followed_article)
                    Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
                } else {
                    // Unfollowing hands the article and its list position to the host's
                    // onArticleBound instead of showing a snackbar.
                    act.onArticleBound(articleE, position)
                }
            }
            else -> return false
        }
        return true
    }

    companion object {
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            // A null intent is ignored. A non-null one is started directly, so any failure reaches
            // the caller.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
