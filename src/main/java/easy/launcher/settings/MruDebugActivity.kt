/*
 * Shows a debug list of MRU entries. onCreate first inflates the data-bound layout and attaches
 * the adapter, then sets the view model's limit to Int.MAX_VALUE and starts two observers. The
 * sortMode observer shows the current mode name as the toolbar subtitle. The entries observer
 * hides the progress indicator and sorts the entries with ModeFilter for the current mode. It then
 * maps each entry to a row holding a system-app flag, a 48dp icon and a mode-dependent debug
 * value. The binding must exist before the observers run, because the entries observer reaches it
 * through binding.
 */
package easy.launcher.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import app.binding.ListBindingAdapter
import app.databinding.ToolbarListBinding
import app.mru.store.MruMode
import app.recent.MruEntryUiModel
import app.settings.BaseSettingsActivity
import app.settings.ModeFilter
import coroutines.DensityUtils
import easy.launcher.R
import easy.launcher.data.mru.MruViewModel
import logging.Logger2
import packages.isSystemApp
import ui.items.LayoutItem

class MruDebugActivity : BaseSettingsActivity() {

    /**
     * The view model is scoped to this activity through viewModels.
     */
    private val mruViewModel by viewModels<MruViewModel>()

    /**
     * The adapter is created with the activity and handed to the layout through the binding in
     * onCreate.
     */
    private val entryAdapter = ListBindingAdapter<LayoutItem>(null)

    /**
     * The binding is nullable because it is only assigned in onCreate; the entries observer reads
     * it with safe calls.
     */
    private var binding: ToolbarListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting lifecycleOwner lets LiveData expressions in the layout update while the activity
        // is started.
        binding = DataBindingUtil.setContentView<ToolbarListBinding>(this,
            R.layout.activity_mru_debug
        ).also { binding ->

            binding.lifecycleOwner = this
            binding.adapter = entryAdapter

            setSupportActionBar(binding.toolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // pendingLimit and limit both end up as Int.MAX_VALUE; postValue delivers the value to
        // limit asynchronously on the main thread.
        mruViewModel.pendingLimit = Int.MAX_VALUE
        mruViewModel.limit.postValue(mruViewModel.pendingLimit)

        mruViewModel.sortMode
            .observe(this) { mruMode ->

                Logger2.appLogger.log("mode: $mruMode")
                // The subtitle shows the enum constant's name, for example MOST_RECENTLY_USED.
                supportActionBar?.subtitle = mruMode.name
            }

        mruViewModel.entries
            .observe(this) { entries ->

                Logger2.appLogger.log("entries: $entries")

                // Every emission hides the indicator, including an empty list.
                binding?.progressIndicator?.visibility = View.GONE

                // This is null if sortMode has not emitted yet. In that case the debugInfo branch below
                // falls to else and gives 0L.
                val mode = mruViewModel.sortMode.value

                // The label field is filled with the isSystemApp result as "true" or
                // "false", not with a package name. Icons are rendered at 48dp square.
                entryAdapter.updateItems(
                    entries.sortedWith(ModeFilter(mode))
                        .map { entry ->

                            MruEntryItem(
                                MruEntryUiModel(
                                    entry = entry.entry,
                                    label = packageManager.isSystemApp(entry.entry.componentName.packageName).toString(),
                                    icon = packageManager.getActivityIcon(entry.entry.componentName)
                                        .toBitmap(
                                            width = DensityUtils.dpToPx(48),
                                            height = DensityUtils.dpToPx(48)
                                        ),
                                    debugInfo = when (mode) {
                                        // For MOST_RECENTLY_USED, debugInfo holds the launch timestamp.
                                        MruMode.MOST_RECENTLY_USED -> entry.entry.launchTs
                                        // For MOST_RECENTLY_USED_AMOUNT, debugInfo holds the launch count
                                        // rather than a time.
                                        MruMode.MOST_RECENTLY_USED_AMOUNT -> entry.entry.launchCount.toLong()
                                        else -> 0L
                                    }
                                )
                            )
                        }
                )
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return if (item.itemId == android.R.id.home) {
            // This handles the up arrow enabled in onCreate; every other menu item falls through
            // to the base class.
            navigateUpTo(intent)
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Each entry becomes one row, inflated from the layout named by layoutId and bound with its
     * MruEntryUiModel.
     */
    class MruEntryItem(val entry: MruEntryUiModel) : LayoutItem { override val layoutId = R.layout.activity_mru_debug_entry }

    companion object {

        const val INITIAL_MODE = 0
    }
}
