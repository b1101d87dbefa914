/*
 * Runs the search screen. A text field's drop-down is fed by suggestion rows from one view model,
 * and two lists, quick links and sponsored articles, are fed by UiState streams from another.
 * Typed text is posted to the suggestions model, and the rows come back through an observer into
 * SearchAdapter. Submissions from the keyboard, the search icon, a suggestion or intent extras all
 * go through performSearch, which logs, saves a recent-search row and opens a web search in a
 * Custom Tab. Clicks on apps, sites, quick links and articles each log to analytics and then start
 * their own intent.
 */
package easy.launcher.search

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.activity2.ViewExt
import app.activity2.addSearchBar
import app.activity2.startActivitySafely
import app.databinding.SearchSuggestionsBinding
import app.intent.getStartFrom
import app.network.interceptors.UiState
import app.search.EditorActionHandler
import app.search.ErrorEventLogger
import app.search.QuickLinkAdLogger
import app.search.QuickLinkItem
import app.search.QuickLinkLogger
import app.search.SearchActivityBase
import app.search.SearchLayoutProvider
import app.search.SearchListener
import app.search.SearchResultsAdapter
import app.search.SponsoredArticleLogger
import app.search.SuggestionsAdapter
import app.search.action.SearchImpressionCoroutine
import app.search2.SearchAdapter
import com.ralvolia.core.analytics.analytics
import easy.launcher.R
import easy.launcher.data.search.model.QuickLink
import easy.launcher.data.search.model.SponsoredContentArticle
import easy.launcher.search.vm.SearchSuggestionsViewModel
import easy.launcher.search.vm.SearchViewModel
import kotlinx.coroutines.launch
import logging.Logger2
import search.feed.SearchSuggestionRow
import search.feed.SearchSuggestionRow.AppFeatureSuggestionRow
import search.feed.SearchSuggestionRow.RecentSearchRow
import search.feed.SearchSuggestionRow.SiteSuggestionRow

/**
 * The search screen: the search field with its suggestion list (apps, sites, recent searches, web
 * suggestions), quick links and sponsored articles. A submitted query is stored as a recent search
 * and opened as a web search.
 */
class SearchActivity : SearchActivityBase(), SearchAdapter.SearchActionListener, SearchListener {

    /**
     * Builds the intent that opens this screen. startFrom names the caller for analytics; origin
     * stands in for it when no startFrom is given.
     */
    class SearchIntentBuilder(private val context: Context) {
        /**
         * Callers set these fields directly; only startFrom has a chained setter. buildIntent
         * writes every extra, null ones included.
         */
        var startFrom: String? = null
        var submitType: String? = null
        var query: String? = null
        var focusSearch = false
        var origin: String? = null

        fun startFrom(startFrom: String?): SearchIntentBuilder = apply { this.startFrom = startFrom }

        /**
         * Example: with startFrom null and origin "widget", the start_from extra is "widget"; if
         * startFrom is set, origin is ignored.
         */
        fun buildIntent(): Intent = Intent(context, SearchActivity::class.java)
            .putExtra("start_from", startFrom ?: origin)
            .putExtra("submit_type", submitType)
            .putExtra(SearchManager.QUERY, query)
            .putExtra("focus_search", focusSearch)
    }

    /**
     * Assigned in onCreate; any use before that throws.
     */
    lateinit var binding: SearchSuggestionsBinding

    val searchViewModel: SearchViewModel by viewModels()
    private val suggestionsViewModel: SearchSuggestionsViewModel by viewModels()

    /**
     * The caller's name, logged with every click and search of this screen.
     */
    val startFrom: String by lazy { intent?.getStartFrom().orEmpty() }

    /**
     * Built on first use, when onCreate attaches it to the input field.
     */
    private val searchAdapter by lazy { SearchAdapter(this, this) }
    private val quickLinksAdapter = SuggestionsAdapter(this)
    private val articlesAdapter = SearchResultsAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        binding.lifecycleOwner = this
        // Quick links go to the binding's history slot, and articles to its suggestions slot.
        binding.setHistory(quickLinksAdapter)
        binding.setSuggestions(articlesAdapter)

        binding.backIcon.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.clearIcon.setOnClickListener { binding.searchInput.setText("") }
        binding.root.findViewById<View>(R.id.search_panel).setOnClickListener { onSearchIconClicked(it) }
        // A threshold of 1 starts filtering the drop-down from the first typed character.
        binding.searchInput.threshold = 1
        binding.searchInput.setAdapter(searchAdapter)
        binding.searchInput.setOnEditorActionListener(EditorActionHandler(this))

        // Each emission replaces the adapter's whole list, so an empty list clears the drop-down.
        suggestionsViewModel.suggestions.observe(this) { rows ->
            searchAdapter.items.clear()
            searchAdapter.items.addAll(rows)
            searchAdapter.notifyDataSetChanged()
        }
        searchViewModel.quickLinks.observe(this) { state ->
            when (state) {
                is UiState.LoadResultSuccess -> quickLinksAdapter.updateItems(state.data.map { QuickLinkItem(it) })
                is UiState.ErrorResource -> analytics.logEvent("quick_links_error", ErrorLogger(state))
                else -> Unit
            }
        }
        searchViewModel.articles.observe(this) { state ->
            binding.progressBar.visibility = if (state is UiState.LoadingResource) View.VISIBLE else View.GONE
            binding.container.visibility = if (state is UiState.ErrorResource) View.VISIBLE else View.GONE
            when (state) {
                is UiState.LoadResultSuccess -> {
                    // Each article is wrapped as a small article item for the adapter.
                    val items = state.data.map { SponsoredContentItem.SmallArticleItem(it) }
                    // An empty first page shows the no-results row.
                    articlesAdapter.updateItems(items.ifEmpty { listOf(SearchLayoutProvider()) })
                }
                is UiState.ErrorResource -> {
                    Logger2.e(state.error, "onCreate: failed to load articles")
                    analytics.logEvent("sponsored_articles_error", ErrorEventLogger(state.error))
                }
                else -> Unit
            }
        }
        searchViewModel.reset()

        val query = intent?.getStringExtra(SearchManager.QUERY)
        if (!query.isNullOrEmpty()) {
            binding.searchInput.setText(query)
            // Puts the cursor after the prefilled query.
            binding.searchInput.setSelection(query.length)
            // The search runs only on a fresh start, so recreating the activity does not submit
            // again. It also needs a submit_type extra; a query without one only fills the field.
            if (savedInstanceState == null) {
                intent?.getStringExtra("submit_type")?.let { submitType -> performSearch(query, submitType) }
            }
        }
        if (intent?.getBooleanExtra("focus_search", false) == true) {
            binding.searchInput.requestFocus()
            // Posted so that the keyboard request runs after the focus change has been applied.
            binding.searchInput.post { showImm(binding.searchInput) }
        }
    }

    /**
     * Non-empty input searches at once. Empty input focuses the field and opens the keyboard
     * instead.
     */
    fun onSearchIconClicked(v: View) {
        ViewExt.performHapticTick(v)
        // The check is on raw text, so input made only of spaces still submits a search.
        if (binding.searchInput.text.isNotEmpty()) {
            performSearch(binding.searchInput.text.toString(), "search_bar_icon")
        } else {
            binding.searchInput.apply {
                requestFocus()
                // The keyboard is posted so it opens after focus has been taken.
                post { showImm(binding.searchInput) }
            }
        }
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it.
     */
    fun showImm(view: View) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Stores the query as a recent search and opens the web search for it in a Custom Tab that
     * carries the app's search bar.
     */
    fun performSearch(text: String, submitType: String) {
        analytics.logEvent("search_submit") {
            put("start_from", startFrom)
            put("submit_type", submitType)
        }
        // The row is saved with id 0 and the current time, and the query fills both of its text
        // fields.
        suggestionsViewModel.saveSuggestion(RecentSearchRow(0, System.currentTimeMillis(), text, text))
        // Closes the suggestion drop-down before leaving the screen.
        binding.searchInput.dismissDropDown()
        // Uri.encode escapes the query, so "a b&c" becomes "a%20b%26c" and cannot add parameters
        // of its own.
        val uri = Uri.parse("https://www.google.com/search?q=" + Uri.encode(text))
        val customTabsIntent = CustomTabsIntent.Builder()
            .setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM)
            .apply { addSearchBar(this@SearchActivity) }
            .build()
        // The URL is set on the intent itself, so that startActivitySafely can launch it instead
        // of CustomTabsIntent.launchUrl.
        customTabsIntent.intent.data = uri
        startActivitySafely(customTabsIntent.intent)
    }

    override fun onItemClicked(searchSuggestion: SearchSuggestionRow<*>) {
        analytics.logEvent("search_suggestion_clicked") {
            put("start_from", startFrom)
            put("type", searchSuggestion.type)
        }
        // App rows start their component with ACTION_MAIN, and site rows open their URL. Any other
        // row, recent searches included, resubmits its display text with the row's type as the
        // submit type.
        when (searchSuggestion) {
            is AppFeatureSuggestionRow ->
                startActivitySafely(Intent(Intent.ACTION_MAIN).setComponent(searchSuggestion.data))
            is SiteSuggestionRow ->
                startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(searchSuggestion.data.rurl)))
            else -> performSearch(searchSuggestion.display, searchSuggestion.type)
        }
    }

    override fun onUrlSelected(url: String) {
        // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed.
        lifecycleScope.launch { SearchImpressionCoroutine(url) }
    }

    override fun onQueryChanged(query: String) {
        // Called from the filter's worker thread.
        suggestionsViewModel.query.postValue(query)
    }

    override fun onHistoryItemRemoved(row: RecentSearchRow) {
        // Deletion is keyed by the row's display text, not its id.
        suggestionsViewModel.deleteSuggestion(row.display)
    }

    override fun onSponsoredArticleClicked(article: SponsoredContentArticle, position: Int) {
        // The click is logged before the article screen opens.
        analytics.logEvent("sponsored_article_clicked", SponsoredArticleLogger(this, article, position))
        startActivity(WebArticleActivity.createIntent(this, article))
    }

    override fun onQuickLinkClicked(quickLink: QuickLink) {
        analytics.logEvent("quick_link_clicked", QuickLinkLogger(this, quickLink))
        // One click logs two events, the click and an ad impression, before its rurl is opened.
        analytics.logEvent("ad_impression", QuickLinkAdLogger(quickLink))
        startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(quickLink.rurl)))
    }
}
