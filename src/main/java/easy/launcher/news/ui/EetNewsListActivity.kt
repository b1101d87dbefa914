/*
 * Shows a paged news list for one category, with a navigation drawer of categories and a
 * "following" entry, and a search action that offers suggestions. onCreate takes the category and
 * article ids from saved state or the intent, binds the layout, and wires up the drawer, list
 * decorations, paging and snapping. It then observes the view model's articles and categories.
 * When categories arrive, one is chosen and passed to selectCategory, which empties the list and
 * posts a new request. Each article result then either fills the empty list or is appended to it.
 * The flag on pagingScrollListener holds paging back: selectCategory sets it and every article
 * result or error clears it. Articles are shown through a lazily built native ad adapter whose ad
 * placer shifts list positions; ads are loaded at the end of onCreate and destroyed in onDestroy.
 */
package easy.launcher.news.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import com.ralvolia.core.analytics.Analytics
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import easy.launcher.news.R
import easy.launcher.search.GoogleSearchViewModel
import kotlinx.coroutines.launch
import news.ads.AdItemLayout
import news.ads.NativeAdRecyclerAdapter
import app.ads.AdTimestamps
import app.binding3.MainBinding
import app.ui.decoration.FooterTextDecoration
import app.exitdialog.ExitAdController
import logging.AppLogger
import news.ItemActions
import news.NavCategoryItem
import news.NavFollowingItem
import news.NavSelectionAdapter
import news.NewsArticleAdapter
import news.NewsArticleItem
import news.NewsListItem
import news.SectionDividerItem
import news.TrendingSearchCursorAdapter
import app.news.NewsArticleEntity
import app.news.NewsCategoryEntity
import app.news.ui.ActionClickListener
import app.news.ui.BaseNewsActivity
import app.news.ui.NewsSnapHelper
import app.news.ui.loadSourceSuggestions
import app.news.ui.loadTrendingSearchSuggestions
import pagination.PaginationScrollListener
import app.network.interceptors.UiState
import app.list.decor.CallbackSpacingDecoration
import app.activity2.ThemeColors
import coroutines.DensityUtils

/**
 * Handles item clicks through onItemClick: category rows reload the list, the following row opens
 * another screen, and any other item type is ignored.
 */
class EetNewsListActivity :
    BaseNewsActivity(),
    ItemActions {

    // Navigation assets
    private val categoryAdapter = NavSelectionAdapter(this)

    /**
     * Assigned only after setContentView in onCreate; onItemClick and selectCategory read it, so
     * they must not run before onCreate has set it.
     */
    private lateinit var binding: MainBinding

    // Article assets
    private val articleAdapter = NewsArticleAdapter(this)
    /**
     * Built on first access of value, which happens in onCreate when the list adapter is set. It
     * wraps articleAdapter, so list positions count ad rows while articleAdapter indexes count
     * only articles.
     */
    private val adAdapter =
        lazy {
            NativeAdRecyclerAdapter(
                getString(R.string.native_headline_news),
                AdTimestamps.screenName(this),
                AdItemLayout.FullNativeAdLayout(),
                articleAdapter,
                this,
                AdPlacerSettingsSetup,
            )
        }

    /**
     * The callback asks the view model for another page only while articleAdapter holds fewer than
     * 100 articles, and returns false from then on. With 20 articles per page, for example, the
     * fifth page reaches 100 and paging stops.
     */
    private val pagingScrollListener =
        PaginationScrollListener {
            if (articleAdapter.itemCount < 100) {
                viewModel.loadNextPage()
                true
            } else {
                false
            }
        }.also { it.visibleThreshold = 2 }

    // Search assets
    private val suggestionAdapter = lazy { TrendingSearchCursorAdapter(this) }
    private val handler = Handler(Looper.getMainLooper())

    // ViewModels
    val viewModel: EetNewsListViewModel by viewModels()
    val searchViewModel: GoogleSearchViewModel by viewModels()

    // SearchView menu elements
    private var searchMenuItem: MenuItem? = null
    /**
     * Both stay null until onPrepareOptionsMenu finds the search item; the suggestion callbacks
     * reach them through these fields.
     */
    private var searchView: SearchView? = null

    // SearchView elements
    internal val _suggestionAdapter: TrendingSearchCursorAdapter
        get() = suggestionAdapter.value
        
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ExitAdController(this, getString(R.string.native_headline_news), com.ralvolia.core.ads.R.string.eet_app_exit_ad_title)

        // Saved state takes priority over the intent. If a saved bundle exists but lacks the key,
        // getInt returns -1 rather than null, so the intent is not consulted. A value of -1
        // matches no category.
        val intentCategoryId =
            savedInstanceState?.getInt("category_id", -1)
                ?: intent?.getIntExtra(
                    "category_id",
                    -1,
                )
                ?: -1
        // This id is read only from the intent; the later check needs a value above 0, so -1 or 0
        // means no article to scroll to.
        val intentArticleId = intent?.getIntExtra("article_id", -1) ?: -1

        // This local shadows the field so the observers below can capture it; the field is set
        // from it right after the apply block.
        val binding =
            DataBindingUtil.setContentView<MainBinding>(this, R.layout.activity_eet_news_list)
                .apply {
                    // Inside apply, this is the MainBinding, so the activity is captured as self
                    // for the calls that need a Context or the activity's own adapters.
                    val self = this@EetNewsListActivity

                    // Set ownership for databinding to support LiveData
                    lifecycleOwner = self

                    // Set adapters for UI assets
                    setCategoryAdapter(self.categoryAdapter)
                    // The list is given the ad adapter, not articleAdapter, so ad rows are
                    // interleaved with the articles.
                    setArticleAdapter(adAdapter.value)

                    // Set the action bar for the view and navigation drawer behavior
                    val closeNavigationDrawer =
                        onBackPressedDispatcher.addCallback { if (drawerLayout.isDrawerOpen(navigationDrawer)) drawerLayout.closeDrawers() }.apply { isEnabled = false }
                    setSupportActionBar(toolbar)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    supportActionBar?.apply {
                        // Show the navigation drawer with menu icon
                        val toggle =
                            ActionBarDrawerToggle(
                                self,
                                drawerLayout,
                                toolbar,
                                R.string.activity_title_news,
                                R.string.activity_title_news,
                            ).apply {
                                // syncState matches the toggle icon to the drawer's current state.
                                // Registering the toggle as a drawer listener lets the icon follow
                                // the drawer as it opens and closes.
                                syncState()
                                drawerLayout.addDrawerListener(this)
                            }
                        // The toggle's arrow drawable becomes the home indicator, so the home
                        // button shows the drawer icon rather than a plain up arrow.
                        setHomeAsUpIndicator(toggle.drawerArrowDrawable)
                    }
                    drawerLayout.addDrawerListener(
                        object : DrawerLayout.SimpleDrawerListener() {
                            override fun onDrawerClosed(drawerView: View) {
                                closeNavigationDrawer.isEnabled = false
                            }

                            override fun onDrawerOpened(drawerView: View) {
                                closeNavigationDrawer.isEnabled = true
                            }
                        },
                    )

                    // Style the background of the navigation drawer
                    val backgroundShape =
                        MaterialShapeDrawable().apply {
                            // Only the two right-hand corners take this radius; the left corners
                            // stay square.
                            val corner = resources.getDimensionPixelSize(R.dimen.eet_news_shape_corner_radius).toFloat()
                            fillColor = ColorStateList.valueOf(ThemeColors.backgroundColor(self))
                            shapeAppearanceModel =
                                ShapeAppearanceModel.builder()
                                    .setTopLeftCorner(CornerFamily.ROUNDED, 0f)
                                    .setTopRightCorner(CornerFamily.ROUNDED, corner)
                                    .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
                                    .setBottomRightCorner(CornerFamily.ROUNDED, corner)
                                    .build()
                        }
                    navigationDrawer.background = backgroundShape

                    // Setup listeners
                    navigationItem.setOnClickListener(ActionClickListener(0, this, self))

                    // Setup article list
                    articleList.apply {
                        // Styling
                        addItemDecoration(FooterTextDecoration(self, getString(R.string.news_swipe_to_browse)))
                        // Spacing of 8 dp is converted to pixels for the current screen density.
                        addItemDecoration(CallbackSpacingDecoration(DensityUtils.dpToPx(8)))

                        addOnScrollListener(pagingScrollListener)

                        // Center list items to appear like they are swiping
                        NewsSnapHelper(self.articleAdapter, self).attachToRecyclerView(this)
                    }
                }
        this.binding = binding

        // Network
        viewModel.articles.observe(this) { res ->
            when (res) {
                is UiState.LoadingResource -> {
                    // Skip showing lower load progressbar when items have already been loaded
                    binding.progressBar.visibility =
                        if (articleAdapter.itemCount == 0) View.VISIBLE else View.GONE
                }
                is UiState.LoadResultSuccess<*> -> {
                    // Add articles to adapter
                    val articles =
                        (res.data as Iterable<NewsArticleEntity>).map {
                            NewsArticleItem.MainArticleItem(it)
                        }
                    // An empty adapter means this is the first result since selectCategory cleared
                    // the list, so the items are replaced; otherwise the page is appended.
                    if (articleAdapter.itemCount == 0) {
                        articleAdapter.updateItems(articles)

                        // Find article matching passed ID
                        if (intentArticleId > 0) {
                            // This runs each time the list is refilled from empty, including after
                            // a later category change. The same intent article id is searched for
                            // again and is scrolled to if found.
                            val articleIndex =
                                articleAdapter.items.indexOfFirst {
                                    it.article.id == intentArticleId
                                }
                            if (articleIndex != -1) {
                                // The article index counts only articles. getAdjustedPosition maps
                                // it into the ad adapter's positions, which include inserted ads,
                                // so the scroll lands on the right row.
                                val position = adAdapter.value.adPlacer.getAdjustedPosition(articleIndex)
                                // Scroll to article
                                binding.articleList.scrollToPosition(position)
                            }
                        }
                    } else {
                        articleAdapter.addItems(*articles.toTypedArray())
                    }

                    // Show empty placeholder
                    binding.emptyText.visibility =
                        if (articleAdapter.itemCount == 0) View.VISIBLE else View.GONE
                    binding.progressBar.visibility = View.GONE

                    // Enable category page loading
                    pagingScrollListener.isLoading = false
                }
                is UiState.ErrorResource -> {
                    AppLogger.error("onCreate: failed to load articles, ${res.error}")

                    // Show empty placeholder
                    binding.emptyText.visibility =
                        if (articleAdapter.itemCount == 0) View.VISIBLE else View.GONE
                    binding.progressBar.visibility = View.GONE

                    // Enable category page loading anyway
                    pagingScrollListener.isLoading = false
                }
            }
        }
        // While categories load, the drawer list is emptied. On success it is rebuilt and a
        // category is selected, which also starts loading its articles.
        viewModel.categories.observe(this) { res ->
            when (res) {
                is UiState.LoadingResource -> {
                    // Clear categories
                    categoryAdapter.items.clear()
                    categoryAdapter.notifyDataSetChanged()
                }
                is UiState.LoadResultSuccess<*> -> {
                    // An empty category list selects nothing. An intentCategoryId of -1
                    // matches no category, so the first category is selected.
                    val allCategories = res.data as List<NewsCategoryEntity>
                    // Set category to first category, or first category with matching ID if set in intent
                    val categoryToSelect =
                        allCategories.find {
                            it.id ==
                                intentCategoryId
                        } ?: allCategories.firstOrNull() ?: return@observe

                    // The category labelled "top-stories" goes first, then the following entry and
                    // a divider, then every other category in its original order. For example,
                    // [world, top-stories, sport] gives top-stories, following, divider, world,
                    // sport.
                    val topLevelCategory = allCategories.find { it.label == "top-stories" }
                    val subCategories = allCategories.filter { it != topLevelCategory }

                    // Layout the nav items
                    val navItems =
                        mutableListOf<NewsListItem>().apply {
                            // Start with top level category
                            if (topLevelCategory != null) {
                                add(
                                    NavCategoryItem(
                                        topLevelCategory,
                                        getCategoryIcon(topLevelCategory.label),
                                        topLevelCategory.getDisplayLabel(),
                                    ),
                                )
                            }

                            // Add user following
                            add(NavFollowingItem())

                            add(SectionDividerItem())

                            // Add categories after
                            subCategories.forEach {
                                add(NavCategoryItem(it, getCategoryIcon(it.label), it.getDisplayLabel()))
                            }
                        }

                    categoryAdapter.updateItems(navItems)

                    // Set selected item to current category
                    val topSelectedCategoryIndex =
                        navItems
                            .indexOfFirst {
                                // The index counts the following and divider rows too, so in the
                                // example above choosing sport selects index 4.
                                it is NavCategoryItem && it.category.id == categoryToSelect.id
                            }
                    // The check skips selection if no navigation item matches; the category is
                    // still loaded just below.
                    if (topSelectedCategoryIndex >= 0) categoryAdapter.select(topSelectedCategoryIndex)

                    // Select category (which will set toolbar title)
                    selectCategory(categoryToSelect)
                }
                is UiState.ErrorResource -> {
                    AppLogger.error("onCreate: failed to load categories, ${res.error}")
                }
            }
        }

        // Ads are requested after the observers are registered; the ad adapter was already created
        // when the binding was set up.
        adAdapter.value.loadAds()
    }

    /**
     * Builds a drawable name from the label with hyphens turned into underscores, so "top-stories"
     * becomes ic_news_cat_top_stories_24. getIdentifier returns 0 when no such drawable exists,
     * and then the launcher foreground icon is used instead.
     */
    @SuppressLint("DiscouragedApi")
    fun getCategoryIcon(name: String): Drawable =
        ContextCompat.getDrawable(
            this,
            resources.getIdentifier(
                "ic_news_cat_${name.replace('-', '_')}_24",
                "drawable",
                packageName,
            ).takeIf { it != 0 } ?: R.drawable.ic_launcher_news_foreground,
        )!!

    /**
     * Category rows log an analytics event, move the drawer highlight and reload the list. The
     * following row opens the following screen. In both cases closing the drawer is posted, so it
     * runs after the current click handling.
     */
    override fun onItemClick(
        v: View,
        item: NewsListItem,
        position: Int,
    ) {
        when (item) {
            is NavCategoryItem -> {
                // Log category selection
                Analytics.get(this)
                    .logEvent("news_category_clicked") {
                        put("item_id", item.category.id)
                        put("item_category", item.category.label)
                        put("position", position)
                    }

                // Set selected item to current category
                val topSelectedCategoryIndex =
                    categoryAdapter.items.indexOf(item)
                // indexOf relies on item equality; if the item is not found the highlight is left
                // unchanged, but the category still loads.
                if (topSelectedCategoryIndex >= 0) categoryAdapter.select(topSelectedCategoryIndex)

                // Post to the drawer and load the category
                val drawer = binding.drawerLayout
                drawer.post { drawer.closeDrawers() }
                selectCategory(item.category)
            }

            is NavFollowingItem -> {
                // Post to the drawer and open following page
                val drawer = binding.drawerLayout
                drawer.post { drawer.closeDrawers() }
                startActivity(Intent(this, EetNewsFollowingActivity::class.java))
            }
            else -> {}
        }
    }

    /**
     * Sets the title, then empties the list so the articles observer treats the next result as a
     * first page. The paging flag is set so no next-page request is made before that result
     * arrives. Assigning the request is what starts the view model loading articles for the
     * category.
     */
    fun selectCategory(category: NewsCategoryEntity) {
        // Set toolbar title
        supportActionBar?.title = category.getDisplayLabel()

        // Clear current items
        pagingScrollListener.isLoading = true
        articleAdapter.items.clear()
        articleAdapter.notifyDataSetChanged()
        binding.progressBar.visibility = View.VISIBLE

        // Load new items
        viewModel.request.value = EetNewsListViewModel.CategoryRequest(category.id, 20, 1)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_eet_news_list, menu)
        return true
    }

    /**
     * Reading value here builds the ad adapter if it was never created, then destroys it.
     */
    override fun onDestroy() {
        super.onDestroy()
        adAdapter.value.destroy()
    }

    /**
     * Runs each time the menu is prepared and attaches fresh listeners and the suggestion adapter
     * to the search item and its view.
     */
    @SuppressLint("RestrictedApi")
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Find the search menu item
        searchMenuItem = menu?.findItem(R.id.item_search)
        searchMenuItem?.apply {
            setOnActionExpandListener(
                object : MenuItem.OnActionExpandListener {
                    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                        // Load suggestions for an empty query
                        loadSearchResults(this@EetNewsListActivity, null)
                        return true
                    }

                    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                        // Reset suggestion adapter
                        _suggestionAdapter.swapCursor(null)
                        return true
                    }
                },
            )
        }

        // Find the search view and customise
        searchView = searchMenuItem?.actionView as? SearchView
        searchView?.apply {
            findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)?.apply {
                // -1 is the value of MATCH_PARENT, so the suggestion dropdown spans the full
                // width.
                dropDownWidth = -1 // Match parent
                threshold = 0
            }
        }

        searchView?.setOnSuggestionListener(
            object : SearchView.OnSuggestionListener {
                override fun onSuggestionSelect(position: Int): Boolean {
                    // Selecting a suggestion, for example by keyboard focus, only moves focus;
                    // true keeps SearchView from rewriting the query with the cursor's toString().
                    return true
                }

                // The clicked row's type column chooses the action: 0 opens the source whose id is
                // in _id, and 1 runs a search using its title. Any other type only collapses the
                // search view and clears its text.
                override fun onSuggestionClick(position: Int): Boolean {
                    val self = this@EetNewsListActivity
                    // Move to the selected position in the cursor
                    self._suggestionAdapter.cursor.moveToPosition(position)

                    // Get the type of suggestion
                    val type =
                        _suggestionAdapter.cursor.getInt(
                            _suggestionAdapter.cursor?.getColumnIndex("type") ?: -1,
                        )

                    when (type) {
                        0 -> {
                            // Navigate to the EetNewsSourceActivity
                            val sourceId =
                                _suggestionAdapter.cursor.getInt(
                                    _suggestionAdapter.cursor?.getColumnIndex("_id") ?: -1,
                                )
                            val intent = Intent(self, EetNewsSourceActivity::class.java)
                            intent.putExtra("source_id", sourceId)
                            self.startActivity(intent)
                        }
                        1 -> {
                            // Open the search results
                            val query =
                                _suggestionAdapter.cursor.getString(
                                    _suggestionAdapter.cursor?.getColumnIndex("title") ?: -1,
                                )!!
                            openSearch(self, query)
                        }
                    }

                    // Collapse the searchView
                    searchMenuItem?.collapseActionView()

                    // Clear the search text
                    searchView?.setQuery("", false)

                    return true
                }
            },
        )

        searchView?.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                // An empty or null query is ignored. Returning true in either case tells
                // SearchView the submit was handled.
                override fun onQueryTextSubmit(query: String?):  Boolean {
                    if (!query.isNullOrEmpty()) {
                        openSearch(this@EetNewsListActivity, query)
                    }
                    return true
                }

                // Every text change launches a new suggestion load; clearing the text falls back
                // to trending suggestions.
                override fun onQueryTextChange(newText: String?): Boolean {
                    loadSearchResults(this@EetNewsListActivity, newText)
                    return true
                }
            },
        )
        searchView?.setSuggestionsAdapter(_suggestionAdapter)

        return true
    }

    /**
     * The current request's category is saved so that onCreate reselects it on recreation. Before
     * any request exists, -1 is saved, which makes onCreate choose the first category.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val currentCategoryId = (viewModel.currentRequest.value as EetNewsListViewModel.CategoryRequest?)?.category
        outState.putInt("category_id", currentCategoryId ?: -1)
    }

    /**
     * Each call launches a new coroutine in lifecycleScope; earlier loads are not cancelled here,
     * but all of them end when the activity is destroyed.
     */
    private fun loadSearchResults(
        activity: EetNewsListActivity,
        query: String? = null,
    ) {
        if (query.isNullOrEmpty()) {
            // Without a query, load the default suggestions
            activity.lifecycleScope.launch { activity.loadTrendingSearchSuggestions() }
        } else {
            // Otherwise load suggestions matching the query
            activity.lifecycleScope.launch { activity.loadSourceSuggestions(query) }
        }
    }

    /**
     * The search event is logged with no parameters, so the query text is not included in the
     * event.
     */
    private fun openSearch(
        activity: EetNewsListActivity,
        query: String,
    ) {
        // Log the search event
        Analytics.get(activity)
            .logEvent("news_search_submit", emptyMap())

        // Navigate to the EetNewsSearchActivity with the query
        val intent = Intent(activity, EetNewsSearchActivity::class.java)
        intent.putExtra("query", query)
        activity.startActivity(intent)
    }
    /**
     * A null category or article leaves that extra null, and getIntExtra then returns -1 in
     * onCreate, meaning no category or article was requested.
     */
    companion object IntentBuilder {
        fun createIntent(
            context: Context,
            categoryId: Int?,
            article: NewsArticleEntity?,
        ) = Intent(context, EetNewsListActivity::class.java)
            .putExtra("category_id", categoryId)
            .putExtra("article_id", article?.id)
    }
}
