/*
 * A launcher card that lists recently used apps in a snapping RecyclerView and opens them on tap
 * or shows their shortcuts on long press. The view does not load data itself: when attached to a
 * window it adds, or reuses by tag, a view-less MruAppsFragment and gives it a reference to
 * itself. That fragment observes an activity-scoped MruViewModel and pushes each non-empty entry
 * list into the view's adapter. The fragment is removed again on detach, and the card's visibility
 * follows the workspace mode each time onResume runs.
 */
package easy.launcher.workspace.widget.mru

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.ralvolia.core.analytics.getAnalytics
import com.ralvolia.core.crash.reports.utils.CrashReportRunnable
import com.facebook.R
import app.databinding.RecyclerBinding2
import easy.launcher.Launcher
import easy.launcher.data.mru.MruViewModel
import logging.Logger
import app.settings.getLauncherPrefs
import app.recent.ItemActionListener
import app.recent.MruEntryUiModel
import app.recent.RecentAppItem
import app.recent.RecentAppsAdapter
import app.mru.store.MruMode
import app.workspace.ui.BindingCardView

class MruAppsWidgetView(context: Context, attrs: AttributeSet?) :
    BindingCardView<RecyclerBinding2>(context, attrs, R.attr.cardStyle),
    ItemActionListener {

    private val adapter = RecentAppsAdapter(this)

    override val layoutId: Int = R.layout.widget_mru_apps

    init {

        binding.setAdapter(adapter)
        binding.recyclerView.apply {
            this.doOnLayout {
                // Runs once after the first layout, so width is real. A placeholder entry is
                // measured at one column's width to give the list a minimum height before any data
                // arrives. For example, width 1000, padding 20 and 20, and 4 columns give an item
                // width of 240.
                val numCols = context.resources.getInteger(R.integer.mru_apps_num_columns)
                // Width comes from the list, padding from this widget
                val itemWidth = (width - this@MruAppsWidgetView.paddingLeft - this@MruAppsWidgetView.paddingRight) / numCols
                val view = View.inflate(context, R.layout.widget_mru_apps_entry, null).apply {
                    findViewById<ImageView>(R.id.icon)?.setImageResource(android.R.drawable.sym_def_app_icon)
                    measure(
                        View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    )
                }
                this.minimumHeight = view.measuredHeight
            }
        }

        // Flings settle with the nearest item snapped to the list's centre.
        LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    override fun onItemClick(view: View, entry: MruEntryUiModel, position: Int) {
        // Feedback fires even if no Launcher is found and nothing starts.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        Launcher.find(context)?.startLauncherActivity(
            view = view,
            componentName = entry.entry.componentName,
            pinnedRank = position,
        )
    }

    override fun onItemLongClick(view: View, entry: MruEntryUiModel, position: Int): Boolean {
        // The long press counts as consumed only when a Launcher was found; otherwise false is
        // returned.
        return Launcher.find(context)?.let {
            it.showShortcutsPopup(
                view = view,
                componentName = entry.entry.componentName,
                rank = position
            )
            true
        } ?: false
    }

    class MruAppsFragment : Fragment() {

        private val viewModel: MruViewModel by activityViewModels()
        /**
         * Takes sendBroadcast's result, which is true only when a receiver matched, so the
         * broadcast repeats on later non-empty updates until one is delivered.
         */
        var broadcastSent = false

        /**
         * Set by the view in onAttachedToWindow. Updates that arrive while it is null are not
         * shown.
         */
        var widget: MruAppsWidgetView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Three rows' worth of entries, for example 4 columns gives 12. The value is only
            // stored here and is posted to limit in onStart.
            viewModel.pendingLimit =
                resources.getInteger(R.integer.mru_apps_num_columns) * 3 // 3 rows
            viewModel.entries.observe(this) { entries ->
                if (!entries.isNullOrEmpty()) {
                    widget?.let {
                        val numCols = it.resources.getInteger(R.integer.mru_apps_num_columns)
                        // Same column-width formula as in the view's init, so items match the
                        // measured minimum height.
                        val itemWidth =
                            (it.binding.recyclerView.width - it.paddingLeft - it.paddingRight) / numCols
                        it.adapter.updateItems(entries.map { entry -> RecentAppItem(entry, itemWidth) })
                        it.binding.recyclerView.scrollToPosition(0)
                    }

                    if (!broadcastSent) {
                        broadcastSent = LocalBroadcastManager.getInstance(requireActivity())
                            .sendBroadcast(
                                Intent("easy.launcher.ACTION_MRU_APPS_UPDATED")
                            )
                    }
                }
            }
        }

        override fun onStart() {
            super.onStart()
            // Reposted on every start. postValue hands the value to the main thread
            // asynchronously.
            viewModel.run { limit.postValue(pendingLimit) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Any failure while finding or adding the fragment is caught here, so attaching the view
        // does not crash.
        runCatching {
            Launcher.find(context)?.supportFragmentManager?.takeIf {
                // Committing after state is saved would throw, so no fragment is added or linked
                // in that case.
                !it.isStateSaved
            }?.run {
                findFragmentByTag("MruAppsWidget") as? MruAppsFragment
                    ?: MruAppsFragment().also {
                        beginTransaction()
                            .add(it, "MruAppsWidget")
                            .commit()
                    }
            }?.apply {
                widget = this@MruAppsWidgetView
            }
        }.exceptionOrNull()?.let { e ->
            Logger.appLogger.error("onAttachedToWindow: failed to attach fragment, ${e.message}")
            // Errors are logged, sent as a crash report on a separate thread, and recorded both as
            // an analytics event and as a reported exception.
            val crashReportException = RuntimeException("failed to attach fragment", e)
            Thread(CrashReportRunnable(crashReportException)).start()

            val analytics = context.getAnalytics()
            analytics.logEvent("widget_fragment_error") {
                put("error_message", e.message ?: "")
                put("key", "MruAppsWidget")
            }
            val crashlytics = context.getAnalytics()
            crashlytics.reportException(e)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Launcher.find(context)?.run {
            supportFragmentManager.run {
                findFragmentByTag("MruAppsWidget")?.apply {
                    // Allows state loss, so removal still goes ahead after the activity has saved
                    // its state.
                    beginTransaction()
                        .remove(this)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Only DISABLED hides the card; every other mode shows it.
        visibility = if (context.getLauncherPrefs().getWorkspaceMode() != MruMode.DISABLED) VISIBLE else GONE
    }
}
