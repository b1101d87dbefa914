/*
 * Backs both a player-event listener dispatch and a news article's popup menu through four shared
 * fields, which the two constructors fill with different meanings. The menu handler shares the
 * article link, opens the source, toggles blocking of the article's source or toggles following
 * the article. Each toggle is passed, together with the activity's lifecycleScope, to f.c as a job
 * and confirmed with a snackbar.
 */
package com.applovin.exoplayer2.a

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import com.applovin.exoplayer2.an_2
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import easy.launcher.news.R
import app.news.AllowState
import app.news.NewsArticleEntity
import app.news.ui.BaseNewsActivity
import app.news.ui.ClickActionListener
import app.news.ui.ToggleBlockedSourceJob
import app.news.ui.ToggleFollowedArticleJob
import utils.ContextUtils
import vl.f
import vl.r0_2

class s_2 : com.applovin.exoplayer2.l.p_2.a_2<Any?>, PopupMenu.OnMenuItemClickListener {
    val host: Any?
    val position: Int
    val article: Any?
    val source: Any?

    constructor(eventTime: b_2.a_2?, oldPosition: an_2.e?, newPosition: an_2.e?, reason: Int) {
        // The event-time constructor reuses the fields: reason goes into position, and the old and
        // new positions go into article and source, matching the argument order that invoke passes
        // to a_2.f0.
        host = eventTime
        position = reason
        article = oldPosition
        source = newPosition
    }

    /**
     * Here source is a String handed to openArticleUrl by the go-to-source item, separate from the
     * article's source entity used by the hide item.
     */
    constructor(activity: BaseNewsActivity?, article: NewsArticleEntity?, source: String?, position: Int) {
        host = activity
        this.article = article
        this.source = source
        this.position = position
    }

    override fun invoke(listener: Any?) {
        a_2.f0(
            host as b_2.a_2, position, article as an_2.e,source as an_2.e,listener as b_2
        )
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val act = host as BaseNewsActivity
        val articleE = article as NewsArticleEntity
        val sourceE = source as String
        when (item.itemId) {
            R.id.item_share -> {
                // The chooser start is wrapped so that any failure, such as no app handling the
                // share, shows a toast instead of escaping the menu click.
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
                // This local shadows the String field and holds the article's source entity; a
                // null entity makes the item do nothing while still returning true.
                val source = articleE.source
                if (source != null) {
                    // The toggle turns ALLOWED into BLOCKED and any other state, e.g. BLOCKED,
                    // back into ALLOWED before the job receives the updated source.
                    if (source.allowState == AllowState.ALLOWED) {
                        source.allowState = AllowState.BLOCKED
                    } else {
                        source.allowState = AllowState.ALLOWED
                    }
                    f.c(act.lifecycleScope, r0_2.a, null, ToggleBlockedSourceJob(source, act, null), 2)
                    // Only a newly blocked source gets the snackbar, and its undo action is a
                    // ClickActionListener with code 0 for the same source.
                    if (source.allowState == AllowState.BLOCKED) {
                        val view = act.findViewById<View>(android.R.id.content)
                        val text = act.getString(R.string.news_snack_blocked_source, source.title)
                        val snack = ContextUtils.showSnackbar(act, view, text, null, 12)
                        snack?.setAction(R.string.action_undo, ClickActionListener(0, act, source))
                    }
                }
            }
            R.id.item_save -> {
                articleE.followed = !articleE.followed
                f.c(act.lifecycleScope, r0_2.a, null, ToggleFollowedArticleJob(articleE, act, null), 2)
                // A now-followed article gets a confirmation snackbar; an unfollowed one instead
                // goes to onArticleBound with the stored position.
                if (articleE.followed) {
                    val view = act.findViewById<View>(android.R.id.content)
                    val text = act.getString(R.string.news_snack_followed_article)
                    ContextUtils.showSnackbar(act, view, text, null, 12)
                } else {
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
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "com.applovin")
            context.startActivity(intent)
        }
    }

}
