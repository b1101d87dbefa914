/*
 * Shows the articles of one news source as a list with native ads mixed in, loading further pages
 * as the user scrolls. The source id comes from the launching intent or the saved state, and
 * without a valid id the screen closes at once. The layout's list gets the ad adapter, which wraps
 * the article adapter, and an endless scroll listener that asks the view model for the next page.
 * Watching uiState switches between progress, content and empty text, and results are appended as
 * they arrive. Posting the first request to requestInput comes after that observer is attached,
 * and the current source id is saved for restoration.
 */
package easy.launcher.news.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import news.ads.AdItemLayout
import news.ads.NativeAdRecyclerAdapter
import app.ads.AdTimestamps
import app.news.ui.BaseNewsActivity
import app.binding3.ListBinding
import coroutines.DensityUtils
import app.list.decor.CallbackSpacingDecoration
import easy.launcher.news.R
import logging.Logger2
import news.NewsArticleItem
import news.NewsListAdapter
import pagination.PaginationScrollListener
import app.network.interceptors.UiState

class EetNewsSourceActivity : BaseNewsActivity() {

    companion object {

        const val NO_ID: Int = 0

    }

    private val viewModel: EetNewsSourceViewModel by viewModels()

    private var binding: ListBinding? = null

    private val sourcesAdapter = NewsListAdapter(this)

    /**
     * Lazy because getString and the activity reference need a created activity; the wrapper is
     * first built in onCreate, when it is set on the list.
     */
    private val adsAdapterLazy = lazy {
        NativeAdRecyclerAdapter(
            adUnitId = getString(R.string.native_headline_news),
            screenName = AdTimestamps.screenName(this),
            layoutSpec = AdItemLayout.WrapNativeAdLayout(),
            adapter = sourcesAdapter,
            activity = this,
            adPlacerSettings = AdPlacerSettingsProvider
        )
    }

    // Requests the next page until the list holds 100 items
    private val endlessScrollListener = PaginationScrollListener {
        // Counts only article rows in sourcesAdapter, not ad slots: with 20 per page, after five
        // full pages itemCount is 100 and no sixth page is asked for.
        if (sourcesAdapter.itemCount < 100) {
            viewModel.loadNextPage()
            true
        } else {
            false
        }
    }.apply {
        visibleThreshold = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, while the intent path falls back to -1;
        // onSaveInstanceState writes -1 when no request exists.
        val sourceId: Int? = if (savedInstanceState == null) {
            intent?.getIntExtra("source_id", -1)
        } else {
            savedInstanceState.getInt("source_id")
        }
        // Either way -1 marks a missing id, so the screen is built only for a real source.
        if (sourceId != null && sourceId != -1) {
            val binding = DataBindingUtil.setContentView<ListBinding>(this, R.layout.activity_eet_news_source).apply {
                lifecycleOwner = this@EetNewsSourceActivity
                setAdapter(adsAdapterLazy.value)
                setSupportActionBar(toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                val min8 = DensityUtils.dpToPx(8)
                // The lambda is true for any argument above 0 and the spacing is 8dp converted to
                // pixels.
                val spacingDecor = CallbackSpacingDecoration.Factory.create(min8) { it > 0 }
                recyclerView.addItemDecoration(spacingDecor)
                recyclerView.addOnScrollListener(endlessScrollListener)
            }
            this.binding = binding
            // The observer is tied to this activity's lifecycle, so updates stop once it is
            // destroyed.
            viewModel.uiState.observe(this) {
                if (it is UiState.LoadingResource<*>) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.emptyText.visibility = View.GONE
                } else if (it is UiState.LoadResultSuccess) {
                    binding.progressBar.visibility = View.GONE
                    binding.emptyText.visibility = View.GONE
                    // The title is taken from the first article's source, so an empty page sets it
                    // to null.
                    val sourceEntity = it.data.firstOrNull()?.source
                    supportActionBar?.title = sourceEntity?.title
                    val wraps = it.data.map { modelItem ->
                        NewsArticleItem.WrapArticleItem(modelItem)
                    }
                    // The first result replaces the empty list; later pages are appended after the
                    // rows already shown.
                    if (sourcesAdapter.itemCount == 0) {
                        sourcesAdapter.updateItems(wraps)
                    } else {
                        sourcesAdapter.addItems(*wraps.toTypedArray())
                    }
                    // A full page came back, so the listener may load the next one
                    val request = viewModel.request.value
                    // With 20 per page, a page of 13 items leaves isLoading set, so scrolling asks
                    // for no more pages.
                    if (request?.perPage == wraps.size) {
                        endlessScrollListener.isLoading = false
                    }
                } else if (it is UiState.ErrorResource) {
                    Logger2.appLogger.e(it.error, "onCreate: ${it.error}")
                    binding.progressBar.visibility = View.GONE
                    binding.emptyText.visibility = View.VISIBLE
                    // After an error the empty text is shown, and a later scroll may ask for the
                    // page again.
                    endlessScrollListener.isLoading = false
                }
            }

            // perPage here must match the size check above, since a full page of 20 is what
            // unlocks the next load.
            viewModel.requestInput.value = EetNewsSourceViewModel.SourceRequest(sourceId,
                perPage = 20,
                page = 1
            )

            // Ads are asked for after the adapter is on the list and the first page request is
            // posted.
            adsAdapterLazy.value.loadAds()
        } else {
            Logger2.appLogger.warn("onCreate: invalid sourceId")
            // Returning early leaves binding null and attaches no observer or listener.
            finish()
            return
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adsAdapterLazy.value.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Navigates up using the activity's own intent rather than a separately built
                // parent intent.
                navigateUpTo(intent)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The id comes from the current request, so it survives recreation even if the intent
        // changes.
        outState.putInt("source_id", viewModel.request.value?.source ?: -1)
    }

}
