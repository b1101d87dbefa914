/*
 * Shows a sponsored article as one scrolling list: the article body first, then related articles,
 * with each part wrapped in its own native-ad adapter and the two joined by a ConcatAdapter.
 * onCreate reads the article extra and wires the toolbar, spacing and pagination listeners. It
 * then observes two view models: the article view model's parsed content fills contentList once,
 * and pages from the search view model fill relatedList. Opened as a deeplink, the back action may
 * first ask to become the default home app, and resultLauncher's callback then logs the outcome
 * and finishes. onDestroy releases the ad adapters only when an article was loaded.
 */
package easy.launcher.search

import app.ads3.LazyNativeAdAdapter
import app.binding.ListBindingAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.ElevationScrollListener
import app.search.ShowProgressRunnable
import app.search.WebArticleActivityBase
import com.ralvolia.core.analytics.analytics
import contentitems.LinkItem
import contentitems.ListItem
import contentitems.SpannedItem
import contentitems.TextItem
import app.databinding.SponsoredArticleBinding
import app.list.decor.SpacingDecoration
import easy.launcher.R
import easy.launcher.data.search.model.SponsoredContentArticle
import easy.launcher.search.vm.SearchViewModel
import extensions.screenName
import app.activity2.toSnakeCase
import utils.showToast
import app.home.HomeRoleManager
import app.intent.ActivityUtils
import javax.inject.Inject
import ui.items.LayoutItem
import logging.Logger
import nativeads.NativeAdBinders
import pagination.PaginationScrollListener
import app.network.interceptors.UiState
import ui.toolbarfade.ToolbarScrollListener
import coroutines.dp

class WebArticleActivity : WebArticleActivityBase() {

    companion object IntentFactory {

        /**
         * The "start_from" extra names the calling screen: the context's class name, with any
         * "Acme" prefix and "Activity" suffix removed, then snake-cased.
         */
        fun createIntent(context: Context, article: SponsoredContentArticle) = Intent(
            context,
            WebArticleActivity::class.java
        )
            .putExtra("article", article).apply {
                putExtra(
                    "start_from",
                    context::class.java.simpleName.removePrefix("Acme").removeSuffix("Activity").toSnakeCase()
                )
            }

    }

    @Inject
    lateinit var homeRoleManager: HomeRoleManager

    /**
     * Reassigned once content loads, but only headline and image change, so the uid and affiliate
     * already passed to the ad adapters stay valid.
     */
    lateinit var article: SponsoredContentArticle
    lateinit var binding: SponsoredArticleBinding

    private val articleViewModel by viewModels<WebArticleViewModel>()
    private val searchViewModel by viewModels<SearchViewModel>()

    /**
     * Holds just the headline until the parsed body replaces it.
     */
    private val contentList = ListBindingAdapter<LayoutItem>(null)

    private val primaryAdsAdapter by lazy {
        // Compares start_from with the value WebArticleDeeplinkActivity's article intents carry
        // (its class name, stripped and snake-cased). This picks the push ad templates and the
        // "_spoco_push" suffix.
        val isPush = intent?.let(ActivityUtils::getStartFrom) == "web_article_deeplink"
        // Both lazy ad adapters read article, so they must not be touched before onCreate assigns
        // it.
        LazyNativeAdAdapter(
            activity = this@WebArticleActivity,
            recyclerAdapter = contentList,
            adViewBinder = NativeAdBinders.primary().build(),
            adUnitId = getString(if (isPush) R.string.view_native_nps_ad_push else R.string.view_native_nps_ad),
            screenName = screenName(),
            placement = if (isPush) "_spoco_push" else "_spoco",
            extraParams = mapOf("item_id" to article.uid, "item_category" to article.affiliate),
            placerSettingsBlock = AdPlacerExtended
        )
    }
    private val relatedList = ListBindingAdapter<LayoutItem>(null)
    /**
     * Differs from the primary adapter in its binder, ad unit and placer settings, and wraps the
     * related list instead of the body.
     */
    private val secondaryAdsAdapter by lazy {
        val isPush = intent?.let(ActivityUtils::getStartFrom) == "web_article_deeplink"
        LazyNativeAdAdapter(
            activity = this@WebArticleActivity,
            recyclerAdapter = relatedList,
            adViewBinder = NativeAdBinders.secondary().build(),
            adUnitId = getString(if (isPush) R.string.view_native_recommendation_push else R.string.view_native_recommendation),
            screenName = screenName(),
            placement = if (isPush) "_spoco_push" else "_spoco",
            extraParams = mapOf("item_id" to article.uid, "item_category" to article.affiliate),
            placerSettingsBlock = AdPlacerCompact
        )
    }
    /**
     * Built on first access in onCreate, which also creates both ad adapters; the body comes
     * before the related list, and the children share view type ids because isolation is off.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .build(),
            primaryAdsAdapter.value,
            secondaryAdsAdapter.value
        )
    }

    // Loads further related articles until the list holds 250 items.
    private val loadMoreListener = PaginationScrollListener {
        // Below 250 related items the listener gets nextPage's result; from 250 on it gets false.
        // The count includes the related-news title item.
        if (relatedList.itemCount < 250) {
            searchViewModel.nextPage()
        } else {
            false
        }
    }.apply {
        visibleThreshold = 2
    }
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // The home role dialog has closed: its outcome is logged and the screen left.
        analytics.logEvent("select_default_ended", ActivityResultLogger(result))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, onCreate returns early, leaving article uninitialized, which
        // onDestroy checks for.
        article = intent?.getParcelableExtra("article")
            ?: run {
                Logger.info("onCreate: invalid article extra")
                finish()
                return
            }
        // Runs on every onCreate, so a recreated activity logs the opening again.
        analytics.logEvent("web_article_opened") {
            put("item_id", article.uid)
            put("item_category", article.affiliate)
            put("start_from", ActivityUtils.getStartFrom(intent))
        }
        if (intent?.getBooleanExtra("is_deeplink", false) == true) {
            Logger.info("onCreate: start from deeplink")
            // Before leaving, offer to become the default home app if the role is available but not held.
            onBackPressedDispatcher.addCallback {
                Logger.info("onBackPressed: start from deeplink")
                if (homeRoleManager.isRoleAvailable()) {
                    if (!homeRoleManager.isDefaultHome()) {
                        Logger.info("onBackPressed: request home role")
                        homeRoleManager.saveHomeState()
                        val intent = homeRoleManager.createHomeIntent(false)
                        resultLauncher.launch(intent)
                        analytics.logEvent("select_default_dialog_shown", emptyMap())
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }
        // Shows the headline at once, before the parsed content arrives.
        contentList.updateItems(
            listOf(TextItem(article.headline))
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_article)
        binding.lifecycleOwner = this
        // First access of concatAdapter, and so of both ad adapters, after article is set.
        binding.setAdapter(concatAdapter)
        binding.setArticle(article)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.appBar.addLiftOnScrollListener(ElevationScrollListener(binding))
        binding.recycler.addOnScrollListener(
            ToolbarScrollListener(
                materialToolbar = binding.toolbar,
                title = binding.titleText
            ).apply {
                // The recycler's layout manager must be a LinearLayoutManager, or this cast
                // throws.
                layoutManager = binding.recycler.layoutManager as LinearLayoutManager
            }
        )
        binding.recycler.addOnScrollListener(loadMoreListener)
        val padding = 16.dp
        binding.recycler.addItemDecoration(
            object : SpacingDecoration(0, padding, 0, padding) {

                // True only where the primary ad placer reports a filled position; without a
                // placer it is false.
                override fun isOffsetPosition(position: Int): Boolean {
                    return primaryAdsAdapter.value.adPlacer?.isFilledPosition(position) == true
                }
            }
        )
        // The share button starts hidden and at zero scale, and gets a click listener only once a
        // permalink is found.
        binding.fab.visibility = View.INVISIBLE
        binding.fab.scaleX = 0F
        binding.fab.scaleY = 0F
        // Primary ads load right away; secondary ads wait for the first non-empty related page.
        primaryAdsAdapter.loadAds()
        searchViewModel.articles.observe(this) { state ->
            when (state) {
                is UiState.LoadResultSuccess -> {
                    // Drops the article already on screen, matched by uid.
                    val related = state.data.mapNotNull { article ->
                        if (article.uid != this@WebArticleActivity.article.uid) {
                            SponsoredContentItem.LargeArticleItem(article)
                        } else {
                            null
                        }
                    }
                    // A page that is empty or holds only the current article adds nothing, yet
                    // still clears the loading flag.
                    if (related.isNotEmpty()) {
                        if (relatedList.itemCount == 0) {
                            // The first page replaces the list and the related-news title item is
                            // appended after it; later pages are appended with addItems.
                            relatedList.updateItems(
                                related.plus(
                                    listOf(TextItem(getString(R.string.title_related_news)))
                                )
                            )
                            secondaryAdsAdapter.loadAds()
                        } else {
                            relatedList.addItems(*related.toTypedArray())
                        }
                    }
                    // Clearing the flag lets the scroll listener ask for the next page, which also
                    // happens on error.
                    loadMoreListener.isLoading = false
                }

                is UiState.ErrorResource -> {
                    Logger.error(state.error, "onCreate: failed to load related articles")
                    loadMoreListener.isLoading = false
                }

                else -> Unit
            }
        }
        articleViewModel.article.observe(this) { content ->
            if (content != null) {
                // Falls back to the intent's headline when the content has no title.
                val title = WebArticleContentParser.title(content) ?: article.headline
                // Articles without an image take the featured image of the loaded content.
                if (article.image.isEmpty()) {
                    WebArticleContentParser.featuredImage(content)?.apply {
                        // The headline is replaced by the parsed title only in this case, when a
                        // featured image is found.
                        article = article.copy(
                            headline = title,
                            image = this
                        )
                        binding.setArticle(article)
                    }
                }
                // Without a permalink the share button keeps no listener, and the runnable is not
                // posted; with one, it is posted 400 ms later.
                WebArticleContentParser.permalink(content)?.let { permalink ->
                    binding.fab.setOnClickListener { shareArticle(permalink) }
                    binding.fab.postDelayed(ShowProgressRunnable(this@WebArticleActivity), 400)
                }
                // The parsed title comes first, then each entity: TextValue becomes a LinkItem,
                // SpannedValue a SpannedItem, SpannedListValue a ListItem, and any other kind is
                // dropped.
                val items = mutableListOf<LayoutItem>()
                items.add(TextItem(title))
                items.addAll(
                    WebArticleContentParser.entities(content).mapNotNull { result ->
                        when (result) {
                            is ResultValue.TextValue -> {
                                LinkItem(result.value)
                            }

                            is ResultValue.SpannedValue -> {
                                SpannedItem(result.value)
                            }

                            is ResultValue.SpannedListValue -> {
                                ListItem(
                                    value = result.value
                                )
                            }

                            else -> null
                        }
                    }
                )
                // Replaces the headline-only list shown at start.
                contentList.updateItems(items)
                // Stops observing, so the content is applied only once; only after that is reset
                // called on the search view model.
                articleViewModel.article.removeObservers(this)
                searchViewModel.reset()
            } else {
                // Missing content ends the screen with a service-unavailable toast.
                Logger.info("onCreate: article content is null")
                showToast(com.ralvolia.core.R.string.toast_service_unavailable)
                finish()
            }
        }
        // Articles without a web link are fetched from the content API.
        if (URLUtil.isNetworkUrl(article.link)) {
            // An http or https link is used as the query unchanged.
            articleViewModel.searchQuery.value = article.link
        } else {
            // Otherwise the query is built from affiliate and uid, e.g. affiliate news and uid 42
            // put news/42 after the api segment.
            articleViewModel.searchQuery.value = "https://content.acme.example/api/${article.affiliate}/${article.uid}"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized calls below would create the lazy adapters, which read article, so
        // without an article they are skipped.
        if (!::article.isInitialized) {
            return
        }
        if (primaryAdsAdapter.isInitialized()) {
            primaryAdsAdapter.destroy()
        }
        if (secondaryAdsAdapter.isInitialized()) {
            secondaryAdsAdapter.destroy()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Routes the toolbar's up arrow through the back dispatcher, so the deeplink
                // home-role callback applies to it too.
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Offers the article's link to the share sheet. Logged as soon as the chooser opens, whether or
     * not the user finishes sharing.
     */
    fun shareArticle(url: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, url)
        startActivity(Intent.createChooser(shareIntent, getString(com.ralvolia.core.R.string.action_share)))
        analytics.logEvent(
            "web_article_shared",
            ArticleEventLogger(this, shareIntent)
        )
    }
}
