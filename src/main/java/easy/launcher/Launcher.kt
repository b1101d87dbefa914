package easy.launcher

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.LauncherApps
import android.os.Bundle
import android.os.Process
import android.provider.AlarmClock
import android.provider.CalendarContract
import android.speech.RecognizerIntent
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.forEach
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import app.actions.ActivityStarter
import app.actions.BaseActivity
import app.actions.IntPairCallback
import app.actions.MruAppsLayoutListener
import app.actions.ShowHotseatRunnable
import app.activity2.getScreenBounds
import app.allapps2.AllAppsCallbacks
import app.databinding.LauncherMainBinding
import app.databinding.LauncherMainBindingBase
import app.home.HomeRoleManager
import app.packages.ShortcutEntry
import app.popup.SuggestionPopup
import app.popupitems.AppInfoItem
import app.popupitems.SettingsItem
import app.popupitems.ShortcutItem
import app.popupitems.WallpaperItem
import app.receiver.CallbackReceiver
import app.ui.binding.WorkspacePagerAdapter
import app.update.AppUpdateChecker
import app.workspace.ui.AnimationListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvolia.core.analytics.getAnalytics
import com.ralvolia.feature.wallpapers.ui.TabbedWallpapersActivity
import easy.launcher.allapps.hiddenapps.HiddenAppsActivity
import easy.launcher.allapps.vm.AllAppsViewModel
import easy.launcher.data.mru.MruViewModel
import easy.launcher.search.SearchActivity
import easy.launcher.settings.SettingsActivity
import easy.launcher.weather.WeatherMainActivity
import logging.Logger2
import ui.gesture.GestureConstraintLayout

/**
 * The home activity (MAIN/HOME): a pager of three pages (-1 feed, the workspace with clock, recent
 * apps and hot seat, +1 quick settings) under the search bar, with the all-apps sheet over them.
 * It starts the screens its pages and widgets ask for, as [ActivityStarter] and [AllAppsCallbacks].
 */
class Launcher : BaseActivity(), ActivityStarter, AllAppsCallbacks, GestureConstraintLayout.SwipeListener {

    lateinit var homeRoleManager: HomeRoleManager

    lateinit var appUpdateHandler: AppUpdateChecker

    lateinit var binding: LauncherMainBindingBase

    /** The recent-apps widget's view model; it records the launches. */
    private val mruViewModel: MruViewModel by viewModels()

    /** The all-apps list's view model; it reloads when the system reports a package added, removed or changed. */
    private val allAppsViewModel: AllAppsViewModel by viewModels()

    private val packagesReceiver = CallbackReceiver(IntentFilter().apply {
        addAction(Intent.ACTION_PACKAGE_ADDED)
        addAction(Intent.ACTION_PACKAGE_REMOVED)
        addAction(Intent.ACTION_PACKAGE_CHANGED)
        addDataScheme("package")
    }) { _, _ -> allAppsViewModel.refreshAllApps() }

    /** The page that was last selected; it is told when it stops being shown. */
    private var selectedPage: Int = WORKSPACE_PAGE

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            pageAt(selectedPage)?.onEnd()
            selectedPage = position
            pageAt(position)?.onStart()
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            pageAt(position)?.onProgress(positionOffset)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = DataBindingUtil.setContentView<LauncherMainBinding>(this, R.layout.launcher)
        binding.lifecycleOwner = this
        binding.setState(this)

        binding.pager.adapter = WorkspacePagerAdapter(binding.pager)
        binding.pager.offscreenPageLimit = 2
        binding.pager.addOnPageChangeListener(pageListener)
        binding.pageIndicator.setupWithViewPager(binding.pager)
        binding.pager.setCurrentItem(WORKSPACE_PAGE, false)
        binding.workspace.setAllAppsContainer(binding.allApps)
        binding.workspace.listener = this
        hideAllApps()

        // The home-screen tour starts once the recent apps have loaded, until AllAppsInsetsApplier
        // marks it done.
        if (!getSharedPreferences("spotlight", MODE_PRIVATE).getBoolean("launcher", false)) {
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(mruAppsUpdatedReceiver, IntentFilter("easy.launcher.ACTION_MRU_APPS_UPDATED"))
        }

        registerReceiver(packagesReceiver, packagesReceiver.filter)

        binding.searchBar.setOnClickListener { view -> startSearchActivity(view, "workspace_search_bar", null) }
        binding.searchBar.searchVoice.setOnClickListener { view -> onStartVoiceSearchActivity(view) }

        // Pages keep their content below the status bar and the search bar, and above the
        // navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val searchBarParams = binding.searchBar.layoutParams as? android.view.ViewGroup.MarginLayoutParams
            binding.searchBar.translationY = bars.top.toFloat()
            val top = bars.top + binding.searchBar.height + (searchBarParams?.topMargin ?: 0)
            binding.pager.forEach { page -> (page as? IntPairCallback)?.setTopOffset(top, bars.bottom) }
            insets
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Home never leaves on Back: it closes all apps, or returns to the workspace page.
                if (!hideAllApps()) {
                    moveToWorkspace(true)
                }
            }
        })

        appUpdateHandler.checkForUpdate()
    }

    /** One-shot: the recent apps widget has its first entries, so the tour can light it. */
    private val mruAppsUpdatedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
            // The root's listeners hear a layout pass after its children's, so the widget is laid
            // out by then; the broadcast may come after the new entries' pass, so one is asked for.
            binding.root.addOnLayoutChangeListener(MruAppsLayoutListener(this@Launcher))
            binding.root.requestLayout()
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mruAppsUpdatedReceiver)
        unregisterReceiver(packagesReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        homeRoleManager.saveHomeState()
    }

    /**
     * Home pressed while home is shown: all apps closes and the workspace page comes back.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (Intent.ACTION_MAIN == intent.action && intent.hasCategory(Intent.CATEGORY_HOME)) {
            hideAllApps()
            moveToWorkspace(true)
        }
    }

    private fun pageAt(position: Int): AnimationListener? = binding.pager.getChildAt(position) as? AnimationListener

    fun moveToWorkspace(animate: Boolean) {
        binding.pager.post(ShowHotseatRunnable(this, animate))
    }

    /** Expands the all-apps sheet (the hot seat's all-apps button). */
    fun showAllApps() {
        BottomSheetBehavior.from(binding.allApps).run {
            if (state != BottomSheetBehavior.STATE_EXPANDED) {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /** Hides the all-apps sheet; false when it was already hidden. */
    fun hideAllApps(): Boolean {
        val behavior = BottomSheetBehavior.from(binding.allApps)
        if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            return false
        }
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        return true
    }

    fun onStartVoiceSearchActivity(view: View?) {
        startSafely(Intent(RecognizerIntent.ACTION_WEB_SEARCH), "voice_search")
    }

    fun startSearchActivity(view: View?, startFrom: String, query: String?) {
        val intent = SearchActivity.SearchIntentBuilder(this).apply {
            this.startFrom = startFrom
            this.query = query
            focusSearch = true
        }.buildIntent()
        startSafely(intent, "search")
    }

    fun onStartHiddenAppsActivity(view: View?) {
        startSafely(Intent(this, HiddenAppsActivity::class.java), "hidden_apps")
    }

    override fun onStartWallpapersChooserActivity(view: View?) {
        startSafely(Intent(this, TabbedWallpapersActivity::class.java), "wallpapers")
    }

    override fun onStartWeatherDetailsActivity(view: View?) {
        startSafely(Intent(this, WeatherMainActivity::class.java), "weather")
    }

    override fun onStartCalendarActivity(view: View?) {
        startSafely(Intent(Intent.ACTION_VIEW, CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build()), "calendar")
    }

    override fun onStartClockActivity(view: View?) {
        startSafely(Intent(AlarmClock.ACTION_SHOW_ALARMS), "clock")
    }

    override fun onStartLauncherSettingsActivity(view: View?) {
        SettingsActivity.SettingsNavigator.startSettings(this, null)
    }

    /**
     * Starts an app's main activity from a home-screen widget (recent apps), opening from [view].
     */
    fun startLauncherActivity(view: View, componentName: ComponentName, pinnedRank: Int) {
        getAnalytics().logEvent("app_launch") {
            put("key", componentName.packageName)
            put("rank", pinnedRank)
        }
        runCatching {
            getSystemService(LauncherApps::class.java).startMainActivity(
                componentName,
                Process.myUserHandle(),
                view.getScreenBounds(),
                ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.measuredWidth, view.measuredHeight).toBundle(),
            )
            onAppLaunched(componentName)
        }.onFailure {
            Logger2.e(it, "startLauncherActivity: failed to start $componentName")
        }
    }

    /**
     * The long-press popup of an app on the home screen: its shortcuts, its app info, then the
     * launcher's settings and wallpapers.
     */
    fun showShortcutsPopup(view: View, componentName: ComponentName, rank: Int) {
        val popup = SuggestionPopup(this)
        popup.items += loadShortcuts(componentName).map { ShortcutItem(it, this) }
        popup.items += AppInfoItem(this, componentName, this)
        popup.items += SettingsItem(this, this)
        popup.items += WallpaperItem(this, this)
        popup.adapter.updateItems(popup.items)
        val size = popup.measureSize()
        popup.width = size.x
        // The rows' spacing decoration adds to the sample row's height, so the list sizes itself.
        popup.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        SuggestionPopup.instance?.dismiss()
        SuggestionPopup.instance = popup
        popup.showAsDropDown(view, 0, 0, Gravity.CENTER_HORIZONTAL)
    }

    private fun loadShortcuts(componentName: ComponentName): List<ShortcutEntry> = runCatching {
        val launcherApps = getSystemService(LauncherApps::class.java)
        val query = LauncherApps.ShortcutQuery()
            .setPackage(componentName.packageName)
            .setActivity(componentName)
            .setQueryFlags(
                LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or
                    LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST or
                    LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
            )
        launcherApps.getShortcuts(query, Process.myUserHandle()).orEmpty().map { info ->
            ShortcutEntry(info, launcherApps.getShortcutIconDrawable(info, resources.displayMetrics.densityDpi))
        }
    }.getOrElse {
        // Only the default launcher may read shortcuts.
        emptyList()
    }

    override fun onAppLongClick(v: View, componentName: ComponentName, pos: Int) {
        startLauncherActivity(v, componentName, pos)
    }

    override fun shouldHandleAppLongClick(v: View, componentName: ComponentName, pos: Int): Boolean {
        showShortcutsPopup(v, componentName, pos)
        return true
    }

    /** A launch from the home screen or all apps counts for the recent apps. */
    override fun onAppLaunched(componentName: ComponentName) {
        mruViewModel.recordLaunch(componentName)
    }

    /** Swipe up on the workspace opens all apps. */
    override fun onSwipeUp() {
        showAllApps()
    }

    /** Swipe down on the workspace closes all apps. */
    override fun onSwipeDown() {
        // Sets the state only when the sheet is not already hidden.
        if (BottomSheetBehavior.from(binding.allApps).state != BottomSheetBehavior.STATE_HIDDEN)
            BottomSheetBehavior.from(binding.allApps).state = BottomSheetBehavior.STATE_HIDDEN
    }

    /** The workspace's detector has long press turned off, so this is never called. */
    override fun onLongPress(event: MotionEvent) {
    }

    override fun startLauncherAppInfo(componentName: ComponentName) {
        runCatching {
            getSystemService(LauncherApps::class.java)
                .startAppDetailsActivity(componentName, Process.myUserHandle(), null, null)
        }.onFailure {
            Logger2.e(it, "startLauncherAppInfo: failed for $componentName")
        }
    }

    override fun startLauncherAppShortcut(v: View, info: ShortcutEntry) {
        runCatching {
            getSystemService(LauncherApps::class.java)
                .startShortcut(info.shortcutInfo, v.getScreenBounds(), null)
        }.onFailure {
            Logger2.e(it, "startLauncherAppShortcut: failed for ${info.shortcutInfo.id}")
        }
    }

    private fun startSafely(intent: Intent, destination: String) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger2.e(e, "no activity for $destination")
            getAnalytics().reportException(e)
        }
    }

    companion object {
        /** The workspace (clock, recent apps, hot seat) is the middle page. */
        const val WORKSPACE_PAGE = 1

        /** The launcher behind [context], unwrapping context wrappers; null elsewhere. */
        @JvmStatic
        fun find(context: Context?): Launcher? {
            var ctx = context
            while (ctx != null) {
                if (ctx is Launcher) return ctx
                ctx = (ctx as? ContextWrapper)?.baseContext
            }
            return null
        }

        /** Brings the home screen up from another screen. */
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(
                Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_HOME)
                    .setClass(context, Launcher::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /** Finder used by views that need the launcher as lifecycle owner, and by screens that return home. */
    object LauncherNavigator {
        @JvmStatic
        fun find(context: Context?): Launcher? = Launcher.find(context)

        @JvmStatic
        fun launch(context: Context) = Launcher.launch(context)
    }

    /** Finder used by the pages' actions, which return the pager to the workspace. */
    object LauncherSettings {
        @JvmStatic
        fun find(context: Context?): Launcher? = Launcher.find(context)
    }
}
