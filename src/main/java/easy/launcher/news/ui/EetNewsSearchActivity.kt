/*
 * Shows paged article search results for a query taken from saved state or the launching intent,
 * with native ads mixed into the list by an ad adapter that wraps the article adapter. onCreate
 * binds the layout, observes the view model's articles state and then sets the first
 * SearchRequest. Scrolling near the end asks for the next page through loadMoreTrigger. Its
 * isLoading flag is cleared only on an error or when a full page arrives, so a short page leaves
 * it as it was.
 */
package easy.launcher.news.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.binding3.SearchListBinding
import app.list.decor.CallbackSpacingDecoration
import app.network.interceptors.UiState
import app.ads.AdTimestamps
import app.news.ui.BaseNewsActivity
import app.news.ui.WebSearchClickListener
import coroutines.DensityUtils
import easy.launcher.news.R
import logging.Logger2
import news.NewsArticleItem
import news.NewsListAdapter
import news.ads.AdItemLayout
import news.ads.NativeAdRecyclerAdapter
import pagination.PaginationScrollListener

class EetNewsSearchActivity : BaseNewsActivity() {

  companion object {
    private const val PARAM_QUERY = "query"
    private const val PAGINATION_THRESHOLD = 2
  }

  /**
   * Stays null when onCreate finishes early on a missing query, which is why the observer uses
   * safe calls.
   */
  private var binding: SearchListBinding? = null
  private val viewModel: EetNewsSearchViewModel by viewModels()
  private val adapter = NewsListAdapter(this)
  private val adsAdapter by lazy {
    NativeAdRecyclerAdapter(
      getString(R.string.native_headline_news),
      AdTimestamps.screenName(this),
      AdItemLayout.WrapNativeAdLayout(),
      adapter,
      this,
      AdPlacerSettingsSetup
    )
  }
  /**
   * Counts only articles in adapter, not ads, and stops at 100: with 20 per page, the fifth page
   * brings the count to 100, so no sixth load is requested.
   */
  private val loadMoreTrigger = PaginationScrollListener {
    if (adapter.itemCount < 100) {
      viewModel.loadNextPage()
      return@PaginationScrollListener true
    }
    return@PaginationScrollListener false
  }.apply { visibleThreshold = PAGINATION_THRESHOLD }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Saved state is read first, so a recreated activity keeps the query it saved in
    // onSaveInstanceState rather than the intent's.
    val query = savedInstanceState?.getString(PARAM_QUERY) ?: intent?.getStringExtra(PARAM_QUERY)
    if (query.isNullOrEmpty()) {
      Logger2.log("onCreate: invalid query")
      finish()
      return
    }

    binding = DataBindingUtil.setContentView<SearchListBinding>(this, R.layout.activity_eet_news_search).apply {
      lifecycleOwner = this@EetNewsSearchActivity
      setAdapter(adsAdapter)
      setSupportActionBar(toolbar)

      supportActionBar?.setDisplayHomeAsUpEnabled(true)
      supportActionBar?.setTitle(query)

      searchCard.setOnClickListener(WebSearchClickListener(query, this@EetNewsSearchActivity))

      // Spacing only above items after the first one
      val spacingDecoration = CallbackSpacingDecoration.Factory.create(DensityUtils.dpToPx(8)) { it > 0 }
      recyclerView.addItemDecoration(spacingDecoration)
      recyclerView.addOnScrollListener(loadMoreTrigger)
    }

    viewModel.articles.observe(this) { result ->
      when (result) {
        is UiState.ErrorResource -> {
          Logger2.e(result.error, "onCreate: ${result.error.message}")
          binding?.progressBar?.visibility = View.GONE
          binding?.emptyText?.visibility = View.VISIBLE
          // Cleared on error so that a later scroll can ask for the page again.
          loadMoreTrigger.isLoading = false
        }
        is UiState.LoadingResource<*> -> {
          binding?.progressBar?.visibility = View.VISIBLE
          binding?.emptyText?.visibility = View.GONE
        }
        is UiState.LoadResultSuccess -> {
          binding?.progressBar?.visibility = View.GONE
          binding?.emptyText?.visibility = View.GONE

          val items = result.data.map { NewsArticleItem.WrapArticleItem(it) }
          // The first result fills the empty list, and later pages are appended after it.
          if (adapter.itemCount == 0) {
            adapter.updateItems(items)
          } else {
            adapter.addItems(*items.toTypedArray())
          }

          (viewModel.currentRequest.value as EetNewsSearchViewModel.SearchRequest?)?.apply {
            // Only a full page clears the flag: with perPage 20, a page of 13 items leaves
            // isLoading as it was.
            if (perPage == items.size) {
              loadMoreTrigger.isLoading = false
            }
          }
        }
      }
    }

    // Starts the search at page 1 with 20 results per page, and that 20 is the perPage compared
    // against each result's size above.
    viewModel.request.value = EetNewsSearchViewModel.SearchRequest(query, 20, 1)
    adsAdapter.loadAds()
  }

  override fun onDestroy() {
    super.onDestroy()
    adsAdapter.destroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
    android.R.id.home -> {
      finish()
      true
    }
    else -> super.onOptionsItemSelected(item)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Only the query is saved, so after recreation onCreate restarts the search from page 1.
    val request = viewModel.currentRequest.value as EetNewsSearchViewModel.SearchRequest?
    outState.putString(PARAM_QUERY, request?.query)
  }
}
