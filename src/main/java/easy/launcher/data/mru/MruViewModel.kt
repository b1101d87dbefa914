/*
 * Supplies the recent-apps list as LiveData of UI models that reloads whenever the sort preference
 * or the requested count changes. Each reload runs on the IO dispatcher and first tries the system
 * usage stats, when usage access is available. If that gives nothing, it falls back to the Room
 * database, where the mode picks the DAO query. Both paths pass candidates through isVisibleApp,
 * which also queues deletion of database rows for packages that are uninstalled or components that
 * no longer resolve. recordLaunch writes the launch to the database and then reposts the limit,
 * which triggers a reload.
 */
package easy.launcher.data.mru

import android.app.Application
import android.content.ComponentName
import android.content.Intent

import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import app.themeicon.IconProvider
import app.themeicon.loadAppIcon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.activity2.LiveDataExt
import app.mru.store.ExcludedAppsFilter
import app.mru.store.MruEntry
import app.mru.store.MruMode
import app.mru.store.ScoreComparator
import app.mru.store.TimeComparator
import packages.getActivityInfoCompat
import packages.isPackageInstalled
import packages.resolveActivityCompat
import app.receiver.PreferenceLiveData
import app.recent.MruEntryUiModel
import app.settings.LauncherPrefsAccess
import timber.log.Timber
import usage.UsageAccess

/**
 * ViewModel for the recent apps logic and the database.
 */
class MruViewModel(
    application: Application,
    private val database: MruDatabase,
    private val excludedApps: ExcludedAppsFilter
) : AndroidViewModel(application) {
    /**
     * The count that both sources are cut to. At 0, take(0) on the usage path gives an empty list,
     * so the database fallback runs with a limit of 0.
     */
    val limit = MutableLiveData(0)

    /** The limit the widget asks for, posted to [limit] when it starts. */
    var pendingLimit: Int = 0


    /**
     * @return the sort mode
     */
    val sortMode = PreferenceLiveData.StringPreferenceLiveData(LauncherPrefsAccess.getLauncherPrefs(application).sharedPreferences)
            .map {
                // A null preference (the !! throws) or a name that is not an MruMode constant is
                // caught by runCatching and becomes MOST_RECENTLY_USED.
                runCatching { MruMode.valueOf(it!!) }.getOrDefault(MruMode.MOST_RECENTLY_USED)
            }

     /**
      * Pairs the latest mode and count. switchMap replaces the previous liveData block with a new
      * one for each new pair.
      */
     val entries = LiveDataExt.mergeSources(sortMode, limit) { mode, count -> mode to count }
            .switchMap { (mode, limit) ->
                liveData(Dispatchers.IO) {
                    // Try to load from usage stats first if we have permission
                    if(UsageAccess.get(getApplication<Application>()).isAvailable) {
                        // A null result (failure) or an empty list falls through to the database.
                        // return@liveData ends the block, so only one list is emitted.
                        loadFromUsageStats(mode, limit)?.takeIf { e -> e.isNotEmpty() }?.also { usages: List<MruEntry> ->
                            Timber.d("getEntries: loaded ${usages.size} entries from usage stats")
                            emit(buildUiModels(usages, application))
                            return@liveData
                        }
                    }
                    // fallback to loading from custom database
                    val entries = when(mode) {
                        // Each mode maps to its own DAO query. Any other MruMode value gives an
                        // empty list, which is still emitted.
                        MruMode.MOST_RECENTLY_USED -> {
                            database.mruDao().getMostRecent(limit)
                        }
                        MruMode.MOST_RECENTLY_USED_AMOUNT -> {
                            database.mruDao().getMostLaunched(limit)
                        }
                        else -> emptyList()
                    }
                        .filter { isVisibleApp(it.componentName) }
                        .also { entries -> Timber.d("loadFromDatabase: loaded ${entries.size} entries") }
                    Timber.d("getEntries: loaded ${entries.size} entries from database")
                    // The rows were filtered by isVisibleApp, so any removals it launched run
                    // separately and do not change this list.
                    emit(buildUiModels(entries, application))
                }
            }
    /**
     * Records a launch of [componentName] (Launcher.onAppLaunched), then reloads the entries so the
     * widget shows it in the order of the sort mode.
     */
    fun recordLaunch(componentName: ComponentName) {
        // The upsert and the repost share one coroutine, so the reload starts only after the write
        // finishes. Reposting the same value is still dispatched, which is what makes switchMap
        // reload.
        viewModelScope.launch(Dispatchers.IO) {
            database.mruDao().upsert(componentName.flattenToString())
            limit.postValue(limit.value)
        }
    }

    /**
     * Input order is kept. An entry whose activity info is null (the !! throws) or whose icon or
     * label fails to load is dropped by runCatching, so the result can be shorter than the input.
     */
    private suspend fun buildUiModels(list: List<MruEntry>, app: Application): List<MruEntryUiModel> {
        val packageManager = app.packageManager
        return buildList {
            list.forEach {
                runCatching {
                    val activityInfo =
                        packageManager.getActivityInfoCompat(it.componentName)!!
                    val(icon, label) = IconProvider
                        .get(app).loadAppIcon(app, activityInfo.packageName) to
                                activityInfo.loadLabel(packageManager).toString()
                    add(MruEntryUiModel(it, label, icon.toBitmap()))
                }
            }
        }
    }

    /**
     * Any exception is logged and turns the result into null. Only the first emission of the
     * usage-stats flow is used.
     */
    private suspend fun loadFromUsageStats(mode: MruMode, count: Int) = runCatching {
        val usages =
            UsageAccess.get(getApplication<Application>()).usageStats().first()
        val sortedUsages = usages
            .filter { isVisibleApp(ComponentName(it.mPackageName, it.mClassName)) }
            .let {
                // Any other mode keeps the usage-stats order.
                when(mode) {
                    MruMode.MOST_RECENTLY_USED -> it.sortedWith(ScoreComparator<Any>())
                    MruMode.MOST_RECENTLY_USED_AMOUNT -> it.sortedWith(TimeComparator<Any>())
                    else -> it
                }
            }
        // Each usage is resolved to its package's launcher activity, and packages without one are
        // skipped. The id is the index in the sorted list, and take(count) applies after
        // resolving. For example, with 5 usages where index 2 does not resolve and a count of 3,
        // the ids are 0, 1 and 3.
        buildList {
            sortedUsages.forEachIndexed { i, user ->
                runCatching {
                    val application = getApplication<Application>()
                    val packageManager = application.packageManager
                    val launchIntent = Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(user.mPackageName)
                    packageManager.resolveActivityCompat(launchIntent)?.also {
                        add(
                            MruEntry(
                                i.toLong(),
                                ComponentName(user.mPackageName, it.activityInfo.name),
                                user.timeUsed,
                                user.timeStamp
                            )
                        )
                    }
                }
            }
        }.take(count)
    }.onFailure {
        Timber.e(it, "loadFromUsageStats: error loading usage stats, ${it.message}")
    }.getOrNull()
    /**
     * This filter returns only existing and visible applications
     */
    fun isVisibleApp(packageItemInfo: ComponentName): Boolean {
        // Runs on the IO thread when called from entries. The hidden-apps lookup below is a
        // synchronous DAO call.
        val packageManager = getApplication<Application>().packageManager
        val packageName = packageItemInfo.packageName
        val isInstalled = packageManager.isPackageInstalled(packageName)
        // Deletion is launched and not awaited, so the row may still exist during the current
        // load.
        if (!isInstalled) {
            viewModelScope.launch(Dispatchers.IO) {
                database.mruDao().removeEntry(packageItemInfo)
            }
        }
        // An installed package passes only if the exact component resolves to an activity.
        val hasLaunchIntentWithComponent = isInstalled && getApplication<Application>().packageManager
                    .resolveActivityCompat(Intent().setComponent(packageItemInfo)) != null
        // An installed package whose component no longer resolves also has its row removed.
        if (isInstalled && !hasLaunchIntentWithComponent) {
            viewModelScope.launch(Dispatchers.IO) {
                database.mruDao().removeEntry(packageItemInfo)
            }
        }
        // True only for a resolvable component that is not in the excluded components, the
        // excluded packages, or the hidden-apps table.
        return hasLaunchIntentWithComponent
                && !excludedApps.excludedComponents.contains(packageItemInfo)
                && !excludedApps.excludedPackages.contains(packageItemInfo.packageName)
                && excludedApps.hiddenAppsRepository.dao.findByPackageName(packageName) == null
    }
}
