/*
 * Lists the articles the user follows, mixed with native ads, and lets the user unfollow one with
 * an undo snackbar. Followed articles load on Dispatchers.Default each time the screen reaches
 * STARTED, and are handed on the UI thread to the plain ListBindingAdapter. The RecyclerView
 * itself is bound to a NativeAdRecyclerAdapter, which wraps that adapter and inserts ads. Because
 * displayed positions include ad slots, unfollow callbacks convert through the ad placer before
 * touching the article list. The ad adapter is created lazily, first used in onCreate and
 * destroyed in onDestroy.
 */
package easy.launcher.news.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import news.ads.AdItemLayout
import news.ads.NativeAdRecyclerAdapter
import app.ads.AdTimestamps
import base.BaseArticleListActivity
import app.binding.ListBindingAdapter
import app.binding3.NewsDetailListBinding
import app.list.decor.CallbackSpacingDecoration
import easy.launcher.news.R
import app.news.NewsArticleEntity
import helpers.showSnackbarWithAction
import ui.items.LayoutItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import news.NewsArticleItem
import coroutines.DensityUtils

class EetNewsFollowingActivity : BaseArticleListActivity() {

    private var binding: NewsDetailListBinding? = null

    val userViewModel by viewModels<EetNewsUserViewModel>()

    private val adapter = ListBindingAdapter<LayoutItem>(this)

    /**
     * Lazy so that getString and screenName run only once the activity has a context; the first
     * access is the binding setup in onCreate.
     */
    private val adPlacerLazy = lazy {
        NativeAdRecyclerAdapter(
            getString(R.string.native_headline_news),
            AdTimestamps.screenName(this),
            AdItemLayout.WrapNativeAdLayout(),
            adapter,
            this,
            AdPlacerSettingsInitializer
        )
    }

    /**
     * Removes the article row at once; the snackbar's undo action reinserts the same item at the
     * same index and marks the article followed again.
     */
    override fun onUnfollowArticle(article: NewsArticleEntity, position: Int) {
        // Translate the position in the ad-mixed list back to the position in the article list
        val adapterPosition = adPlacerLazy.value.adPlacer.getOriginalPosition(position)
        // A negative mapped position, or one at or beyond itemCount, leaves the list unchanged and
        // shows no snackbar.
        if (adapterPosition >= 0 && adapterPosition < adapter.itemCount) {
            val item = adapter.items.removeAt(adapterPosition)
            adapter.notifyItemRemoved(adapterPosition)

            val contentView = findViewById<View>(android.R.id.content)
            val text = getString(R.string.news_snack_unfollowed_article)
            showSnackbarWithAction(
                this@EetNewsFollowingActivity,
                contentView, text, {
                    // Reinsertion leaves at least one row, so the empty text is hidden again.
                    adapter.items.add(adapterPosition, item)
                    adapter.notifyItemInserted(adapterPosition)
                    binding?.emptyText?.visibility = View.GONE

                    // Restores the followed state through the view model on Dispatchers.Default,
                    // off the UI thread.
                    lifecycleScope.launch(Dispatchers.Default) {
                        userViewModel.markFollowed(article)
                    }
                })
        }

        // This check runs even when the range check failed, so an emptied list shows the
        // followed-articles empty message.
        if (adapter.itemCount == 0) {
            binding?.emptyText?.text = getString(R.string.news_empty_text_followed_articles)
            binding?.emptyText?.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<NewsDetailListBinding>(
            this,
            R.layout.activity_eet_news_following
        ).also {
            it.setLifecycleOwner(this)
            // The RecyclerView is bound to the ad wrapper, which takes the article adapter as its
            // content; article updates are made on that inner adapter.
            it.setAdapter(adPlacerLazy.value)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Spacing is applied to every item except the first one
        binding.recyclerView.addItemDecoration(
            CallbackSpacingDecoration.Factory.create(
                DensityUtils.dpToPx(8)
            ) { adapterPosition -> adapterPosition > 0 }
        )

        this@EetNewsFollowingActivity.binding = binding

        // The load repeats each time the lifecycle re-enters STARTED, so returning to the screen
        // refreshes the list; views are touched only through runOnUiThread because this coroutine
        // runs off the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // runCatching turns an error from the view model call or the mapping into a
                // Result, so a failed load hides the spinner and shows the empty text instead of
                // ending the coroutine with an exception.
                var articleItems = runCatching {
                    userViewModel.getFollowedNewsArticles().map { NewsArticleItem.WrapArticleItem(it) }
                }
                articleItems.onFailure {
                    Logger2.instance.error(it, "onCreate: failed to load articles, ${it.message}")
                    this@EetNewsFollowingActivity.runOnUiThread {
                        this@EetNewsFollowingActivity.binding?.progressBar?.visibility = View.GONE
                        this@EetNewsFollowingActivity.binding?.emptyText?.visibility = View.VISIBLE
                    }
                }
                // On success the list is replaced and the empty text is shown only when no
                // followed articles came back.
                articleItems.onSuccess {
                    val runnable = Runnable {
                        this@EetNewsFollowingActivity.binding?.progressBar?.visibility = View.GONE
                        adapter.updateItems(it)
                        this@EetNewsFollowingActivity.binding?.emptyText?.text = getString(R.string.news_empty_text_followed_articles)
                        this@EetNewsFollowingActivity.binding?.emptyText?.visibility =
                            if (it.isEmpty()) View.VISIBLE else View.GONE
                    }
                    this@EetNewsFollowingActivity.runOnUiThread(runnable)
                }
            }
        }

        // Ad loading starts right after the view is bound; it does not wait for the article load
        // above.
        adPlacerLazy.value.loadAds()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad adapter; onCreate always reads the lazy value, so this line does not
        // trigger a first creation.
        adPlacerLazy.value.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation goes through navigateUpTo with this activity's own intent, and its
            // Boolean result becomes the menu result.
            android.R.id.home -> navigateUpTo(intent)
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
