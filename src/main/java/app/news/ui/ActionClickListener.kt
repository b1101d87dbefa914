/*
 * Handles three kinds of click with one listener, chosen by actionType. payload and target are
 * untyped and are cast inside each branch, so the caller must pass the pair that branch expects or
 * onClick throws ClassCastException. Activities are started through the companion's
 * safedkStartActivity.
 */
package app.news.ui

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding3.MainBinding
import app.news.NewsArticleEntity
import app.workspace.ui.WorkspaceCallbacks
import com.ralvolia.core.R
import com.ralvolia.core.analytics.analytics
import com.safedk.android.utils.Logger
import easy.launcher.news.ui.EetNewsListActivity
import easy.launcher.news.ui.EetNewsSettingsActivity
import easy.launcher.search.ArticleEventLogger
import easy.launcher.search.WebArticleActivity

/**
 * Shared click listener.
 * actionType: 0 = open news settings, 1 = share article link, otherwise = article click on the negative-one page.
 */
class ActionClickListener(
    val actionType: Int,
    val payload: Any,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any actionType other than 0 or 1, negative values included, falls to the article-click
        // branch.
        when (actionType) {
            0 -> {
                val binding = payload as MainBinding
                val activity = target as EetNewsListActivity
                // The drawer close is posted to the drawer's message queue, so it runs after this
                // click returns, while the settings activity is started right away.
                binding.drawerLayout.post { binding.drawerLayout.closeDrawers() }
                safedkStartActivity(activity, Intent(activity, EetNewsSettingsActivity::class.java))
            }
            1 -> {
                val url = payload as String
                val activity = target as WebArticleActivity
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, url)
                safedkStartActivity(activity, Intent.createChooser(shareIntent, activity.getString(R.string.action_share)))
                // The event is logged after the start call, with a logger built from the same send
                // intent that the chooser wraps.
                activity.analytics.logEvent(
                    "web_article_shared",
                    ArticleEventLogger(activity, shareIntent)
                )
            }
            else -> {
                val callbacks = payload as WorkspaceCallbacks
                val item = target as NewsArticleEntity
                callbacks.onItemClick(view, item)
            }
        }
    }

    companion object {
        /** Logs the call for SafeDK, then starts [intent] unless it is null. */
        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            // The log line is written before the null check, so it appears even when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
