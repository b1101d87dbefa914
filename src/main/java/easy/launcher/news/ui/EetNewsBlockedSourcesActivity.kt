/*
 * Shows the user's blocked news sources as a list and lets the user unblock one after confirming
 * in a dialog. The user view model's blocked-sources LiveData drives the screen. Each emission is
 * sorted, wrapped as NewsSourceItem rows and pushed to the ListBindingAdapter, and then the
 * progress bar and empty text are updated. A source click arrives in onSourceClick, whose OK
 * button hands the source to BlockSourceClickListener.
 */
package easy.launcher.news.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.news.ui.BaseNewsActivity
import app.news.ui.BlockSourceClickListener
import base.BlockedSourcePredicate
import app.binding.ListBindingAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.binding3.NewsListBinding
import app.list.decor.CallbackSpacingDecoration
import easy.launcher.news.R
import app.news.NewsSourceEntity
import ui.items.LayoutItem
import news.ArticleClickHandler
import news.NewsSourceItem
import coroutines.DensityUtils

class EetNewsBlockedSourcesActivity : BaseNewsActivity(), ArticleClickHandler {
    private var binding: NewsListBinding? = null
    private val viewModel by viewModels<EetNewsSourcesViewModel>()

    private val userViewModel by viewModels<EetNewsUserViewModel>()

    private val adapter = ListBindingAdapter<LayoutItem>(this)

    /**
     * Only the OK button acts, by delegating to BlockSourceClickListener with this activity and
     * the clicked source; the cancel button has a null listener, so it only dismisses the dialog.
     */
    override fun onSourceClick(v: View, newsSource: NewsSourceEntity) {
        MaterialAlertDialogBuilder(this).apply {
            setTitle(getString(R.string.news_dialog_title_unblock_source, newsSource.title))

            setNegativeButton(android.R.string.cancel, null)
            setPositiveButton(
                android.R.string.ok,
                BlockSourceClickListener(this@EetNewsBlockedSourcesActivity, newsSource)
            )
            create().show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<NewsListBinding>(
            this,
            R.layout.activity_eet_news_blocked_sources
        ).also {
            it.setLifecycleOwner(this)
            // Here the RecyclerView gets the article adapter directly, with no ad wrapper around
            // it.
            it.setAdapter(adapter)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Spacing is applied to every item except the first one
        binding.recyclerView.addItemDecoration(
            CallbackSpacingDecoration.Factory.create(
                DensityUtils.dpToPx(8)
            ) { adapterPosition -> adapterPosition > 0 }
        )

        // Stored in the nullable field so the observer below can reach the views; the observer
        // reads them through safe calls.
        this@EetNewsBlockedSourcesActivity.binding = binding

        // Each emission replaces the whole list rather than patching it, so a source unblocked
        // elsewhere disappears on the next emission.
        userViewModel.getBlockedNewsSourcesLiveData().observe(this@EetNewsBlockedSourcesActivity) {
            // The order comes from BlockedSourcePredicate, used here as the comparator for
            // sortedWith.
            val blockedSources = it.sortedWith(BlockedSourcePredicate())

            val items = blockedSources.map { NewsSourceItem(it) }
            // The progress bar is hidden on the first result, and an empty result shows the empty
            // text in place of rows.
            this@EetNewsBlockedSourcesActivity.binding?.progressBar?.visibility = View.GONE
            this@EetNewsBlockedSourcesActivity.binding?.emptyText?.visibility =
                if (items.isEmpty()) View.VISIBLE else View.GONE

            adapter.updateItems(items)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation returns through navigateUpTo with this activity's own intent, and its
            // Boolean result becomes the menu result.
            android.R.id.home -> navigateUpTo(intent)
            else -> return super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val SOURCE_NONE = 0

        /** Opens the list of hidden (blocked) news sources; news settings link here. */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, EetNewsBlockedSourcesActivity::class.java))
        }
    }
}
