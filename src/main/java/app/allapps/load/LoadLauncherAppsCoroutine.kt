/*
 * Builds the list of launchable activities for the all-apps view. It asks LauncherApps for this
 * user's activities, orders them with the view model's comparator, and drops this app's own start
 * activity and anything the app repository marks hidden. Each remaining activity is wrapped with
 * its label and a square icon bitmap, drawn through one themed context at the default icon
 * dimension and the display density. Returns null only when the activity list itself is null.
 */
package app.allapps.load

import android.app.Application
import android.content.Context
import android.content.pm.LauncherApps
import android.os.Process
import android.os.UserHandle
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.drawable.toBitmap
import app.themeicon.IconProvider
import com.google.android.material.color.DynamicColors
import easy.launcher.AppStartActivity
import easy.launcher.R
import easy.launcher.allapps.vm.AllAppsViewModel
import kotlinx.coroutines.CoroutineScope
import launcher2.LauncherAppWrapper

suspend fun CoroutineScope.loadLauncherApps(viewModel: AllAppsViewModel): List<LauncherAppWrapper>? {

    val app = viewModel.getApplication<Application>()
    // This one wrapped context is passed to IconProvider for every activity below, so the theme
    // and dynamic colors are set up once per call.
    val current_context = DynamicColors.wrapContextIfAvailable(
        ContextThemeWrapper(
          app, R.style.Base_Theme_HomenexAlt
        ))

    /* Icon data */
    val iconSize = app.resources.getDimensionPixelSize(R.dimen.default_icon_size)
    // iconSize is in pixels, and each bitmap is scaled to iconSize by iconSize whatever the
    // drawable's own size; the density is only handed to the icon loader.
    val iconDensityDpi = app.resources.displayMetrics.densityDpi

    // The handle comes from this process's uid, so only activities of the profile running this
    // code are listed.
    val user = UserHandle.getUserHandleForUid(Process.myUid())
    val launcherApps = app.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
    // A null package asks for the activities of every package.
    val topActivityList = launcherApps.getActivityList(null, user) ?: return null
    val unsortedList = kotlin.collections.buildList<LauncherAppWrapper> {
    // The result keeps this comparator's order, because items are added in this loop order and
    // never re-sorted.
    for (ai in topActivityList.sortedWith(viewModel.appListCache)) {
      if (ai.name == AppStartActivity::class.java.name) {
        continue
      }

      val cn = ai.componentName
      // Hidden entries are matched two ways: the short flattened string hides one activity, while
      // a hidden-apps row for the package hides all of its activities.
      val appRepository = viewModel.appRepository

      if (
        cn.flattenToShortString() in appRepository.hiddenActivities
        || appRepository.hiddenAppsRepository.dao.findByPackageName(cn.packageName) != null
      ) {
        continue
      }

      // Any exception while loading the icon, converting it or building the wrapper drops only
      // this activity instead of failing the whole list.
      runCatching{
        /* Icon drawable, loaded with the themed context */
        val licon = IconProvider.get(current_context).loadLauncherIcon(iconDensityDpi, current_context, ai)
        /* Resulting bitmap */
        val ic = licon.toBitmap(width = iconSize, height = iconSize)
        LauncherAppWrapper(ai, ai.label.toString(), ic)

      }.getOrNull()?.let(::add)
    }
    }

    return unsortedList

}
