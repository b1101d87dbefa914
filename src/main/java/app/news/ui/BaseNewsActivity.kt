/*
 * Hosts news article lists in an activity: it logs article clicks, then either shows a native ad
 * overlay or opens the article in a Custom Tab, and builds a per-article options popup from view
 * model lookups. The Custom Tabs service is bound in onStart only when no session exists, and
 * unbound in onStop, which clears the connection state so the next start binds again. A companion
 * timestamp, shared by all instances and set when the overlay is shown, throttles ad loading in
 * onResume. The base context is wrapped for locale before anything else runs.
 */
package app.news.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.activity2.addSearchBar
import app.news.AllowState
import app.news.NewsArticleEntity
import com.ralvolia.core.ads.activity.NativeAdOverlayActivity
import com.ralvolia.core.analytics.getAnalytics
import easy.launcher.news.R
import easy.launcher.news.ui.EetNewsUserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.LocaleContextWrapper
import news.ClickHandler
import news.ItemActionHandler
import tabs.CustomTabsConnection
import tabs.CustomTabsPackageResolver
import tabs.TabsServiceConnection

abstract class BaseNewsActivity : NewsActivityBase(), CustomTabsConnection.ConnectionCallbacks,
        ItemActionHandler, ClickHandler {

    /**
     * Changed only through setOverlayPending and clearOverlayPending in this class.
     */
    var overlayPending = false

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Starts 150000 ms in the past, so against the 300000 ms check in onResume the first ad
         * load waits until another 150000 ms have passed after the companion is initialized.
         */
        private var lastOverlayTimeMillis = System.currentTimeMillis() - 150000

        /**
         * Reading value creates or fetches the view model from this activity's viewModelStore on
         * first access; the job functions and the options popup all reach the view model through
         * here.
         */
        fun viewModelOf(activity: BaseNewsActivity): EetNewsUserViewModel =
                activity.newsViewModel.value
    }

    val newsViewModel = ViewModelLazy(
            EetNewsUserViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
    )

    /**
     * Created lazily on first use, which is attachBaseContext; onResume later compares its stored
     * density against the current one.
     */
    private val localeContext by lazy { LocaleContextWrapper(this@BaseNewsActivity) }

    final override fun attachBaseContext(newBase: Context?) {
        // The !! throws if a null context is passed in.
        super.attachBaseContext(localeContext.wrap(newBase!!))
    }

    final override fun handleUnsupportedIntent(view: View, intent: Intent) {
        throw NullPointerException()
    }

    /**
     * Empty hook that subclasses may override.
     */
    open fun onArticleBound(article: NewsArticleEntity, position: Int) {

    }

    /**
     * Opens the url in a Custom Tab, or through the fallback launcher when no Custom Tabs package is available.
     */
    fun openArticleUrl(url: String) {
        val intentBuilder = CustomTabsIntent.Builder().setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM)
                .setUrlBarHidingEnabled(false).also { builder ->
                    builder.addSearchBar(this)
                }
        val intent = intentBuilder.build()
        val uri = Uri.parse(url)
        val fallback = CustomTabsConnection.FallbackLauncher()
        val packageName = CustomTabsPackageResolver.resolvePackage(this)
        // A null or empty package means no Custom Tabs provider was found, so the fallback opens
        // the uri instead; setting the package pins the tab to the resolved provider.
        if (!packageName.isNullOrEmpty()) {
            intent.intent.setPackage(packageName)
            intent.launchUrl(this, uri)
        } else {
            fallback.launch(this, uri)
        }
    }

    final override fun onArticleClicked(view: View, article: NewsArticleEntity, position: Int) {
        // A missing category or source is logged as an empty string, and a missing source id as
        // -1.
        getAnalytics(this@BaseNewsActivity).logEvent("news_article_clicked") {
            put("item_id", article.id)
            put("item_category", article.category?.label ?: "")
            put("source_id", article.source?.id ?: -1)
            put("source", article.source?.title ?: "")
            put("position", position)
        }
        if (NativeAdOverlayActivity.isAdFresh()) {
            // The view intent is addressed to this activity's own component; onNewIntent opens
            // such ACTION_VIEW intents through openArticleUrl.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(article.pageUrl)).apply {
                component = componentName
            }
            NativeAdOverlayActivity.showOrLaunch(this@BaseNewsActivity, intent, "cct",
                    article.publisher)
            // Stamping the time here keeps onResume from loading another ad for 300000 ms.
            lastOverlayTimeMillis = System.currentTimeMillis()
        } else {
            openArticleUrl(article.pageUrl)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callbacks set at construction so the connection no longer refers to this
        // destroyed activity.
        customTabsConnection.callbacks = null
        NativeAdOverlayActivity.destroyAd()
    }

    final override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.action ==  Intent.ACTION_VIEW && intent.data != null) {
            openArticleUrl(intent.data.toString())
        }
    }

    final override fun onResume() {
        super.onResume()
        // Recreate when the display density changed; otherwise the headline overlay may be shown
        var skipped = false
        if (LocaleContextWrapper.getDensity(localeContext.activity) != localeContext.density) {
            ActivityCompat.recreate(localeContext.activity)
        } else {
            skipped = true
        }
        // Loads only when no recreate was started and more than 300000 ms have passed since the
        // overlay was last shown; the same string is passed for both arguments.
        if (skipped && System.currentTimeMillis() - lastOverlayTimeMillis > 300000) {
            val line = getString(R.string.native_activity_open_headline_news)
            NativeAdOverlayActivity.loadAd(this@BaseNewsActivity, line, line)
        }
    }

    /**
     * Created with this activity as its callbacks target.
     */
    val customTabsConnection = CustomTabsConnection().also { it.callbacks = this@BaseNewsActivity }

    final override fun onStart() {
        super.onStart()
        // A non-null session means the service is still bound, so binding again is skipped; onStop
        // resets session to null so the next start binds again.
        if (customTabsConnection.session == null) {
            val packageName = CustomTabsPackageResolver.resolvePackage(this)
            if (!packageName.isNullOrEmpty()) {
                val serviceConnection = TabsServiceConnection(customTabsConnection)
                customTabsConnection.serviceConnection = serviceConnection
                CustomTabsClient.bindCustomTabsService(this, packageName, serviceConnection)
            }
        }
    }

    final override fun onStop() {
        super.onStop()
        // Runs only if onStart actually bound a connection; clearing all three fields returns the
        // connection to the state that onStart checks for.
        customTabsConnection.serviceConnection?.also { _connection ->
            unbindService(_connection)
            customTabsConnection.client = null
            customTabsConnection.serviceConnection = null
            customTabsConnection.session = null
        }
    }

    final override fun clearOverlayPending() {
        overlayPending = false
    }

    final override fun setOverlayPending() {
        overlayPending = true
    }

    final override fun onArticleOptionsClicked(view: View, article: NewsArticleEntity, position: Int) {
        // The view model lookups run on the Default dispatcher, and the article and source are
        // updated in place before the popup is built on Main.
        lifecycleScope.launch(Dispatchers.Default) {
            article.followed = viewModelOf(this@BaseNewsActivity).isFollowedNewsArticle(article.id)
            val source = article.source
            if (source != null) {
                source.allowState = viewModelOf(this@BaseNewsActivity).getAllowState(source)
                        ?: AllowState.ALLOWED
                source.clickCount = viewModelOf(this@BaseNewsActivity).getClickCount(source)
            }
            val publisher = article.publisher
            // Keeps the publisher link's scheme and host but drops its query and path.
            val publisherUrl = Uri.parse(article.publisherUrl).buildUpon().clearQuery().path(null).toString()
            val sourceTitle = source?.title
            val isGoogle = sourceTitle != null && sourceTitle.contains("Google News")
            // Example: a source title containing Google News, a title equal to the publisher, or
            // no source at all labels the menu with the publisher; any other source title is used
            // as is.
            val sourceTitleName = if (isGoogle || (publisher == sourceTitle) || sourceTitle == null) {
                publisher
            } else {
                sourceTitle
            }
            withContext(Dispatchers.Main) {
                PopupMenu(this@BaseNewsActivity, view, Gravity.END).also {
                    it.inflate(R.menu.popup_news_article)
                    it.menu.findItem(R.id.item_goto_source)?.also { item ->
                        item.title = getString(R.string.news_article_action_goto_source, sourceTitleName)
                    }
                    it.menu.findItem(R.id.item_hide_source)?.also { item ->
                        item.title = if (source?.allowState == AllowState.BLOCKED) {
                            getString(R.string.news_article_action_unblock_source, sourceTitleName)
                        } else {
                            getString(R.string.news_article_action_block_source, sourceTitleName)
                        }
                        // Blocking is hidden for Google News sources, whose label is the publisher
                        // rather than the source.
                        item.isVisible = !isGoogle
                    }
                    it.menu.findItem(R.id.item_save)?.also { item ->
                        item.title = if (article.followed) {
                            getString(R.string.news_article_action_unfollow_article)
                        } else {
                            getString(R.string.news_article_action_follow_article)
                        }
                        item.icon = if (article.followed) {
                            getDrawable(R.drawable.ic_baseline_bookmark_24)
                        } else {
                            getDrawable(R.drawable.ic_baseline_bookmark_border_24)
                        }
                    }
                    // Menu actions go to the listener along with the stripped publisher url and
                    // the row position.
                    it.setOnMenuItemClickListener(ArticleMenuClickListener(this@BaseNewsActivity, article, publisherUrl, position))
                    // Popup menus hide item icons by default, so this is needed for the bookmark
                    // icon to show.
                    it.setForceShowIcon(true)
                    it.show()
                }
            }
        }
    }
}
