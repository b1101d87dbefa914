/*
 * Shows the launcher's all-apps list inside a bottom sheet, fed by the activity-scoped
 * AllAppsViewModel, as a flat grid or, when the grid preference is off, as letter sections with
 * headers. onCreate registers the back handler. onCreateView builds the RecyclerView, padding,
 * fast scrollers and gesture exclusion, and attaches the sheet callback; onViewCreated then turns
 * each UiState into adapter items. Search text from the menu's SearchView goes into
 * adapter.filter, and hiding the sheet, pressing back and launching a search all clear it again.
 * App clicks go to the activity, deferred until the sheet animation ends when close-on-launch is
 * set, and the section picker opens from a header tap or once per expansion, with pendingSelriLix
 * holding that request until items arrive.
 */
package easy.launcher.allapps.view

import app.allapps.ForwardTouchListener
import app.allapps.FunctionComparator
import app.allapps.InjectableFragment
import app.allapps.InvokeCallbackAction
import app.allapps.LetterFirstEntryComparator
import app.allapps.ScrollToSectionAction
import app.allapps.SectionTitleProvider
import app.allapps.StartSearchAction
import android.annotation.SuppressLint
import android.content.ComponentName
import android.graphics.Rect
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.allapps2.AllAppsCallbacks
import app.allapps2.AppRowItem
import app.allapps2.EmptyStateItem
import app.allapps2.ImageClickHandler
import appslist.GridAppItem
import appslist.NoResultsItem
import app.allapps2.SectionHeaderItem
import app.allapps2.SpacerItem
import com.solrimex.indicatorfastscroll.FastScrollItemIndicator
import com.solrimex.indicatorfastscroll.FastScrollerView
import app.databinding.AppListBinding
import easy.launcher.allapps.behavior.AllAppsBottomSheetBehavior
import easy.launcher.allapps.vm.AllAppsViewModel
import easy.launcher.cpa.R
import launcher2.LauncherAppWrapper
import app.list.AdapterSpanSizeLookup
import app.list.AppListAdapter
import listeners.ScrollStateListener
import me.zhanghai.android.fastscroll.DefaultAnimationHelper
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import menus.MenuItemClickWrapper
import packages.PackageVerifier
import scrolling.AppsListViewHelper
import app.selrilix.SelriLixDialog
import app.settings.LauncherPrefsAccess
import app.packages.ShortcutEntry
import app.network.interceptors.UiState
import timber.log.Timber
import coroutines.DensityUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as the adapter's click target (AllAppsCallbacks, ImageClickHandler) and as the SearchView
 * query listener, so list and search events all arrive in this class.
 */
class LauncherAppsListFragment :
    InjectableFragment(),
    AllAppsCallbacks,
    ImageClickHandler,
    SearchView.OnQueryTextListener {
    companion object {
        @JvmStatic
        fun getSectionLetter(app: LauncherAppWrapper): Char {
            // Guards first(), which throws on an empty array.
            if (app.label.isEmpty()) return '#'
            val firstLetter = app.label.toCharArray().first()
            if (firstLetter.isLetter()) return firstLetter.lowercaseChar()
            return '#'
        }
    }

    /**
     * Scoped to the activity, so this fragment observes the same instance and allApps LiveData as
     * other users of activityViewModels in that activity.
     */
    private val allAppsViewModel: AllAppsViewModel by activityViewModels()
    /**
     * Created with the fragment, not the view. The fragment is passed as the click handler, and
     * the lambda builds a one-item NoResultsItem list sized by getColumnCount() at the moment the
     * adapter calls it.
     */
    val adapter =
        AppListAdapter(
            this,
        ) {
            listOf(NoResultsItem(getColumnCount()))
        }

    /**
     * Assigned at the end of onCreateView; every use goes through safe calls because it is null
     * before then.
     */
    var binding: AppListBinding? = null
    /**
     * Both are set in onCreateMenu; before that, the resets in onHidden, the back handler and the
     * search launch skip them through safe calls.
     */
    private var searchView: SearchView? = null
    private var searchMenuItem: MenuItem? = null

    /**
     * Registered with allAppsContainer in onCreateView and removed in onDestroyView, so it reacts
     * to the sheet only while a view exists.
     */
    private val bottomSheetCallback =
        object : AllAppsBottomSheetBehavior.SheetStateCallback() {
            override val name = "all_apps_launcher_apps"

            override fun onSlideProgress(
                bottomSheet: View,
                slideOffset: Float,
                containerOffset: Float,
            ) {
                // Dismiss the section picker if the user drags the sheet at all
                SelriLixDialog.Dismisser.dismiss(childFragmentManager)
            }

            override fun onExpanded(bottomSheet: View) {
                // Open the section picker once per expansion. If the items aren't loaded yet,
                // defer it to the list observer in onViewCreated.
                if (!expandHandled) {
                    // Auto-open needs list mode (grid preference false) and the opt-in
                    // show-on-open preference, which defaults to false; grid mode builds no
                    // section headers, so there would be nothing to pick.
                    if (!LauncherPrefsAccess.get(this@LauncherAppsListFragment).getBoolean("all_apps_grid_enabled", true) &&
                        LauncherPrefsAccess.get(this@LauncherAppsListFragment).getBoolean("all_apps_show_picker_on_open", false)
                    ) {
                        // An empty adapter means no items yet, so the request is parked in
                        // pendingSelriLix and served by the list-mode branch of the observer once
                        // it has filled the adapter.
                        if (adapter.itemCount > 0) {
                            showSelriLix(bottomSheet, "")
                        } else {
                            pendingSelriLix.set(true)
                        }
                    }
                }
                // Set even when no picker was shown, so later onExpanded calls do nothing until
                // onHidden clears the flag.
                expandHandled = true
            }

            // Resets the sheet for its next opening: filter cleared, list back at the top, search
            // text and focus removed, search action view collapsed, and the once-per-expansion
            // flag re-armed.
            override fun onHidden(bottomSheet: View) {
                adapter.filter.filter(null)
                binding?.appsList?.scrollToPosition(0)
                // Passing false means the cleared text is not submitted, so onQueryTextSubmit
                // cannot launch a search from here.
                searchView?.setQuery(null, false)
                searchView?.clearFocus()
                searchMenuItem?.collapseActionView()
                expandHandled = false
            }

            private var expandHandled: Boolean = false
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so updates stop with the view; each emission replaces
        // the adapter items wholesale through updateItems.
        allAppsViewModel.allApps.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiState.ErrorResource -> {
                    // The error is logged every time, but the list itself is left alone unless it
                    // is empty.
                    Timber.e(result.error, "handleFailure: error loading all apps, ${result.error.message}")
                    binding?.progressBar?.visibility = View.GONE
                    // Only show error in the list if we don't have visible results currently
                    if (adapter.itemCount == 0) {
                        adapter.updateItems(
                            listOf(
                                EmptyStateItem(
                                    getColumnCount(),
                                    R.drawable.ic_baseline_running_with_errors_24,
                                    R.string.error_loading_apps,
                                ),
                            ),
                        )
                    }
                }
                is UiState.LoadingResource -> {
                    // The spinner shows only when nothing is displayed yet; a reload over an
                    // existing list stays silent.
                    binding?.progressBar?.visibility =
                        if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
                is UiState.LoadResultSuccess -> {
                    binding?.progressBar?.visibility = View.GONE
                    val allApps = result.data
                    if (allApps.isEmpty()) {
                        adapter.updateItems(
                            listOf(
                                EmptyStateItem(
                                    getColumnCount(),
                                    R.drawable.ic_baseline_apps_outage_24,
                                    R.string.message_no_apps_available,
                                ),
                            ),
                        )
                    } else if (LauncherPrefsAccess.get(this).getBoolean("all_apps_grid_enabled", true)) {
                        // Grid mode: one flat GridAppItem per app in source order with its
                        // uppercased letter attached, and no spacer or headers.
                        adapter.updateItems(
                            allApps.map {
                                GridAppItem(
                                    sectionLetter = getSectionLetter(it).uppercase(),
                                    app = it,
                                )
                            },
                        )
                    } else {
                        // List mode starts with a spacer item ahead of the first header.
                        val topSpacer =
                            listOf(SpacerItem(getColumnCount()))

                        // groupBy keeps the source order of apps inside each group, the comparator
                        // orders the groups, and each group becomes a header followed by its rows.
                        // For Maps, Mail and 9Gag the groups are m [Maps, Mail] and # [9Gag],
                        // giving spacer, header M, Maps, Mail, header #, 9Gag if the comparator
                        // puts m first.
                        adapter.updateItems(
                            topSpacer +
                                allApps
                                    .groupBy { dataPair ->
                                        getSectionLetter(dataPair)
                                    }.entries
                                    .sortedWith(FunctionComparator(LetterFirstEntryComparator.INSTANCE))
                                    .map { (letter, apps) ->
                                        listOf(
                                            SectionHeaderItem(
                                                letter.toString().uppercase(),
                                                getColumnCount(),
                                            ),
                                        ) +
                                            apps.map { app ->
                                                AppRowItem(
                                                    sectionLetter = letter.toString().uppercase(),
                                                    itemCount = getColumnCount(),
                                                    app = app,
                                                )
                                            }
                                    }.flatten(),
                        )

                        // Runs after updateItems, so the picker sees the new headers; getAndSet
                        // clears the request in the same step, so one deferred expansion opens at
                        // most one picker.
                        if (pendingSelriLix.getAndSet(false)) {
                            showSelriLix(view, "")
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Reads the grid preference on every call, so the result follows the current setting; the two
     * integer resources give the grid and slim counts. It serves as the span count and is passed
     * to the spacer, header, row and empty-state items.
     */
    fun getColumnCount(): Int =
        if (LauncherPrefsAccess.get(this).getBoolean(
                "all_apps_grid_enabled",
                true,
            )
        ) {
            resources.getInteger(R.integer.items_in_all_apps_grid)
        } else {
            resources.getInteger(R.integer.items_in_all_apps_slim)
        }

    override fun onAppLongClick(
        v: View,
        componentName: ComponentName,
        pos: Int,
    ) {
        // Haptic tick first, then the event is forwarded only if the activity implements
        // AllAppsCallbacks; otherwise nothing more happens.
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        (activity as? AllAppsCallbacks)?.let { callbacks ->
            if (LauncherPrefsAccess.get(this).getBoolean(
                    "all_apps_close_on_launch",
                    true,
                )
            ) {
                // With close-on-launch on (default true) the call is handed to
                // allAppsContainer.launchAllAppsAfterAnimationEnd instead of running at once;
                // onAppInfoClick, onAppLaunched, the search launch and the store item use the same
                // branch.
                allAppsContainer.launchAllAppsAfterAnimationEnd {
                    callbacks.onAppLongClick(v, componentName, pos)
                }
            } else {
                callbacks.onAppLongClick(v, componentName, pos)
            }
        }
    }

    /**
     * False when the activity does not implement AllAppsCallbacks, because the safe call yields
     * null and null == true is false.
     */
    override fun shouldHandleAppLongClick(
        v: View,
        componentName: ComponentName,
        pos: Int,
    ): Boolean = (activity as? AllAppsCallbacks)?.shouldHandleAppLongClick(v, componentName, pos) == true

    override fun onAppInfoClick(
        v: View,
        packageEntry: ShortcutEntry,
    ) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        (activity as? AllAppsCallbacks)?.let { callbacks ->
            if (LauncherPrefsAccess.get(this).getBoolean(
                    "all_apps_close_on_launch",
                    true,
                )
            ) {
                allAppsContainer.launchAllAppsAfterAnimationEnd {
                    callbacks.onAppInfoClick(v, packageEntry)
                }
            } else {
                callbacks.onAppInfoClick(v, packageEntry)
            }
        }
    }

    /**
     * Same forwarding as the click handlers but without haptic feedback.
     */
    override fun onAppLaunched(componentName: ComponentName) {
        (activity as? AllAppsCallbacks)?.let { callbacks ->
            if (LauncherPrefsAccess.get(this).getBoolean(
                    "all_apps_close_on_launch",
                    true,
                )
            ) {
                allAppsContainer.launchAllAppsAfterAnimationEnd {
                    callbacks.onAppLaunched(componentName)
                }
            } else {
                callbacks.onAppLaunched(componentName)
            }
        }
    }

    override fun onSearchResultLaunched(
        v: View,
        component: String,
    ) {
        // Read before the reset below clears it, then passed to the callback; it is null when no
        // SearchView exists.
        val optionalLaunchCallback = searchView?.query?.toString()
        searchView?.setQuery(null, false)
        searchView?.clearFocus()
        searchMenuItem?.collapseActionView()
        // Search UI and filter are reset before launching, so the sheet shows the full list when
        // it is next seen.
        adapter.filter.filter(null)
        StartSearchAction(v, this, component).let { callback ->
            if (LauncherPrefsAccess.get(this).getBoolean(
                    "all_apps_close_on_launch",
                    true,
                )
            ) {
                // InvokeCallbackAction pairs the saved query with callback, so the deferred call
                // gets the same value as the direct call in the else branch.
                allAppsContainer.launchAllAppsAfterAnimationEnd(InvokeCallbackAction(callback, optionalLaunchCallback))
            } else {
                callback(optionalLaunchCallback)
            }
        }
    }

    /**
     * Set by onExpanded when items are not loaded yet, and consumed with getAndSet in the
     * list-mode branch of the observer.
     */
    private val pendingSelriLix = AtomicBoolean()

    /** A tap on a section header (list mode) opens the section picker. */
    override fun onImageClick(view: View, sectionTitle: String) {
        showSelriLix(view, sectionTitle)
    }

    /**
     * Sections come from the SectionHeaderItems now in the adapter, so in grid mode the list is
     * empty. Any picker already open under childFragmentManager is dismissed before the new one is
     * shown under the tag AllAppsSelriLix.
     */
    override fun showSelriLix(
        v: View,
        via: String,
    ) {
        // Only show the picker while the fragment is at least resumed.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        val fragmentManager = childFragmentManager
        val sections =
            adapter.items
                .filterIsInstance<SectionHeaderItem>()
                .map { it.sectionTitle }
        // ScrollToSectionAction receives this fragment and is handed to the dialog as its
        // onSectionPicked handler.
        val onSectionPicked = ScrollToSectionAction(this)
        SelriLixDialog().apply {
            arguments =
                bundleOf("available_sections" to sections)
            this.onSectionPicked = onSectionPicked
            SelriLixDialog.Dismisser.dismiss(fragmentManager)
            show(
                fragmentManager,
                "AllAppsSelriLix",
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding uses the view lifecycle as owner and receives the fragment-level adapter
        // through the layout's adapter variable.
        val binding =
            AppListBinding.inflate(inflater, container, false).apply {
                this.lifecycleOwner = viewLifecycleOwner
                this.adapter = this@LauncherAppsListFragment.adapter
            }

        // Worked values: grid gives 24dp top and 12dp sides, list gives 16dp top and no side
        // padding; both leave 56dp at the bottom.
        val gridEnabled = LauncherPrefsAccess.get(this).getBoolean("all_apps_grid_enabled", true)
        val topPadding = DensityUtils.dpToPx(if (gridEnabled) 24 else 16)
        val sidePadding = if (gridEnabled) DensityUtils.dpToPx(12) else 0
        binding.appsList.setPadding(sidePadding, topPadding, sidePadding, DensityUtils.dpToPx(56))
        (binding.appsList.layoutManager as GridLayoutManager).apply {
            spanCount = getColumnCount()
            spanSizeLookup = AdapterSpanSizeLookup(adapter, spanCount)
        }
        // The letter indicator strip is hidden in grid mode, where the scroller built below takes
        // its place.
        binding.launcherAppsFastScrollerContainer.apply {
            if (gridEnabled) {
                visibility = View.GONE
            }
        }

        if (gridEnabled) {
            // Grid mode only: a draggable scrollbar with the same top and bottom inset as the list
            // padding, labels from SectionTitleProvider, and auto-hide turned off so it stays
            // visible.
            FastScrollerBuilder(binding.appsList)
                .setPadding(0, topPadding, 0, DensityUtils.dpToPx(56))
                .setViewHelper(AppsListViewHelper(binding.appsList, SectionTitleProvider(this)))
                .useMd2Style()
                .apply {
                    setAnimationHelper(
                    DefaultAnimationHelper(binding.appsList).apply {
                        setScrollbarAutoHideEnabled(false)
                    },
                ) }
                .build()
        }
        binding.appsList.addOnScrollListener(ScrollStateListener())
        // Checked only on scroll-state changes. While the first fully visible position is anything
        // but 0 (say 5 after scrolling), the container is told not to intercept, so a downward
        // drag scrolls the list instead of pulling the sheet. The cast works because
        // GridLayoutManager extends LinearLayoutManager.
        binding.appsList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    // Disallow the sheet from intercepting touches while the list is not at the top.
                    allAppsContainer.requestDisallowInterceptTouchEvent(
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() != 0,
                    )
                }
            },
        )
        // Touches on the indicator container go to ForwardTouchListener, built from the binding.
        binding.launcherAppsFastScrollerContainer.setOnTouchListener(ForwardTouchListener(binding))
        // Exclude the fast-scroller area from system gestures once it has been laid out.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // Converts the container's window-relative rect to root-relative coordinates. With the
            // container at left 1000, top 300 and the root at 0, 80 in the window, the rect
            // becomes left 1000, top 220.
            fun setGestureExclusionRect() {
                val rect = Rect()
                binding.launcherAppsFastScrollerContainer.getGlobalVisibleRect(rect)
                val rootLocation = IntArray(2)
                binding.root.getLocationInWindow(rootLocation)
                rect.offset(-rootLocation[0], -rootLocation[1])
                binding.root.setSystemGestureExclusionRects(listOf(rect))
            }
            // After a completed layout the rect can be taken now; otherwise a listener waits for
            // the next layout, since before then the container has no final size or place.
            if (ViewCompat.isLaidOut(binding.launcherAppsFastScrollerContainer) &&
                !binding.launcherAppsFastScrollerContainer.isLayoutRequested
            ) {
                setGestureExclusionRect()
            } else {
                binding.launcherAppsFastScrollerContainer.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removed first, so the exclusion rect is computed once; later layout
                            // changes do not update it.
                            v.removeOnLayoutChangeListener(this)
                            setGestureExclusionRect()
                        }
                    },
                )
            }
        }

        binding.launcherAppsFastScroller.run {
            // The indicator for a position is the first character of its item's section name,
            // uppercased: a name "m" gives "M", and an empty or missing name gives an empty Text.
            // The second lambda shows an indicator only for items whose section name is non-empty.
            binding.launcherAppsFastScroller.setupWithRecyclerView(
                binding.appsList,
                { pos: Int ->
                    adapter
                        .getItem(pos)
                        ?.sectionName()
                        ?.takeIf { it.isNotEmpty() }
                        ?.slice(0..0)
                        ?.uppercase()
                        .orEmpty()
                        .let { FastScrollItemIndicator.Text(it) }
                },
                { _, pos: Int, _ ->
                    adapter.getItem(pos)?.sectionName()?.isNotEmpty() ?: false
                },
            )
            // The library's own scrolling is turned off, and the callback added below scrolls
            // instead.
            useDefaultScroller = false
            val rv_layoutManager = binding.appsList.layoutManager as LinearLayoutManager
            itemIndicatorSelectedCallbacks.add(
                object : FastScrollerView.ItemIndicatorSelectedCallback {
                    override fun onItemIndicatorSelected(
                        indicator: FastScrollItemIndicator,
                        indicatorCenterY: Int,
                        itemPosition: Int,
                    ) {
                        // A new scroller for each selection; SNAP_TO_START lands the chosen item
                        // at the top of the list rather than just bringing it into view.
                        val smoothScroller: RecyclerView.SmoothScroller =
                            object : LinearSmoothScroller(requireActivity()) {
                                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                            }
                        smoothScroller.targetPosition = itemPosition
                        rv_layoutManager.startSmoothScroll(smoothScroller)
                    }
                },
            )
        }
        // The thumb view follows the indicator scroller's selection.
        binding.thumbView.setupWithFastScroller(binding.launcherAppsFastScroller)
        // Paired with removeCallback in onDestroyView, so each created view adds the callback
        // exactly once.
        allAppsContainer.addCallback(bottomSheetCallback)
        this.binding = binding
        return binding.root
    }

    /**
     * A non-empty submit with a SearchView launches the search with the all_apps_keyboard
     * component and skips filtering; an empty or null query only refilters. Both paths report the
     * event as handled.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        val view = searchView
        if (view != null && (query?.isNotEmpty() == true)) {
            onSearchResultLaunched(view, "all_apps_keyboard")
            return true
        } else {
            adapter.filter.filter(query)
        }
        return true
    }

    /**
     * Each text change refilters the adapter, including the clearing done by setQuery(null, false)
     * elsewhere.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        adapter.filter.filter(newText)
        return true
    }

    override fun onCreateMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(R.menu.menu_all_apps, menu)

        // Expanding search enables the back handler, so back first closes the search, and hides
        // the store item; collapsing disables it and shows the store item again only if the
        // com.android.vending package is installed.
        searchMenuItem = menu.findItem(R.id.search_app)
        searchMenuItem?.setOnActionExpandListener(
            object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    backPressedCallback.isEnabled = true
                    menu.findItem(R.id.webstore_open)?.isVisible = false
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    backPressedCallback.isEnabled = false
                    menu.findItem(R.id.webstore_open)?.isVisible =
                        PackageVerifier.isPackageInstalled(requireActivity(), "com.android.vending")
                    return true
                }
            },
        )
        // The cast requires search_app's action view to be a SearchView; this fragment then
        // receives its query events.
        searchView = searchMenuItem?.actionView as SearchView
        searchView?.run {
            queryHint = getString(R.string.message_search_confirm_hint)
            setOnQueryTextListener(this@LauncherAppsListFragment)
        }

        menu.findItem(R.id.webstore_open)?.run {
            // Hide the item if Play Store isn't installed.
            isVisible = PackageVerifier.isPackageInstalled(requireActivity(), "com.android.vending")
            setOnMenuItemClickListener(
                MenuItemClickWrapper {
                    // With close-on-launch on, the store action is wrapped in CallbackRunner and
                    // runs after the sheet animation; otherwise it runs at once.
                    val onWebstoreOpenAction =
                        OpenPlayStoreAction(this@LauncherAppsListFragment)
                    if (LauncherPrefsAccess.get(this@LauncherAppsListFragment).getBoolean(
                            "all_apps_close_on_launch",
                            true,
                        )
                    ) {
                        allAppsContainer.launchAllAppsAfterAnimationEnd(CallbackRunner(onWebstoreOpenAction))
                    } else {
                        onWebstoreOpenAction()
                    }
                },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so it is removed when the fragment is
        // destroyed; it starts disabled, and only the search expand listener turns it on.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the sheet callback added in onCreateView, so a destroyed view no longer
        // receives sheet events.
        allAppsContainer.removeCallback(bottomSheetCallback)
    }

    /**
     * While enabled it takes back presses to reset the filter and search; collapsing the action
     * view then disables it again through the collapse listener.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                adapter.filter.filter(null)
                searchView?.setQuery(null, false)
                searchView?.clearFocus()
                searchMenuItem?.collapseActionView()
            }
        }
}
