/*
 * Seeds the MRU table when Room first creates the database. The callback reads package names from
 * the top_apps.csv asset, one per line, with the line index as rank. It lists this user's launcher
 * activities, sorts them by that rank and keeps only components whose package is in the asset. One
 * promo component is then moved to a fixed slot. Each component gets a row with launch count 1 and
 * a timestamp one millisecond older per position, so sorting by most recent reproduces the list
 * order.
 */
package app.mru.store

import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.database.sqlite.SQLiteDatabase
import android.os.Process
import android.os.UserHandle
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger2
import com.ralvolia.core.analytics.getAnalytics
import easy.launcher.R

/**
 * Pre-fill the MRU DB for first run (when the database doesn't exist and is created fresh).
 */
class MruDatabasePrefill {

  class PrefillCallback(val context: Context) : RoomDatabase.Callback() {

    override fun onCreate(db: SupportSQLiteDatabase) {

      val now = System.currentTimeMillis()

      val values = ContentValues()

      val allApps = mutableListOf<String>()

      // use closes the reader even if reading throws; a package listed twice ends up mapped to its
      // later line index, because associate keeps the last pair.
      context.assets.open("top_apps.csv").bufferedReader().use { reader ->
        reader.forEachLine { allApps.add(it) }
      }

      // package -> index
      val asMap: Map<String, Int> = allApps
        .mapIndexed { index: Int, s: String -> s to index }
        .associate { it.first to it.second }

      // If listing activities fails, the error is logged and reported and prefill goes on with no
      // activities, so the promo component becomes the only row.
      val appsList = kotlin.runCatching {

        val launcher = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
        val myUserHandle = UserHandle.getUserHandleForUid(Process.myUid())
        val activities: List<LauncherActivityInfo> = launcher.getActivityList(null, myUserHandle)
        activities
      }.getOrElse {
        Logger2.e(it, "getAllApps: failed to load activity list")
        context.getAnalytics().reportException(kotlin.RuntimeException("failed to load activity list", it))
        emptyList()
      }.sortedWith(PackageLaunchComparator<Any>(asMap))

      val appComponents: List<ComponentName> = appsList.map(LauncherActivityInfo::getComponentName)
      // only mock those in asMap
      val mruApps = appComponents
        .filter { cn: ComponentName ->
          cn.packageName in asMap
        }.toMutableList()

      // The promo component is removed wherever it sits and inserted again, so it is seeded even
      // when it was not in the filtered list.
      val toRemove = ComponentName(context, "easy.launcher.ime.promo.ImePromoActivity")

      // place it at the last position that fits within the MRU max size
      val MAX_MRU_SIZE = context.resources.getInteger(R.integer.map_max_size)
      val lastTimestampPos: Int = MAX_MRU_SIZE - 1

      mruApps.remove(toRemove)
      // With a maximum of 10, a list of 4 puts it at index min(9, 4) = 4, the end; a list of 15
      // puts it at index 9, the tenth and last slot within the maximum.
      mruApps.add(minOf(lastTimestampPos, mruApps.size), toRemove)

      mruApps.forEachIndexed { i, cn ->

        values.put("component_name", cn.flattenToString())
        // Position 0 gets the creation time itself, and each later position is one millisecond
        // older.
        values.put("launch_ts", now - i)
        values.put("launch_count", 1)
        // The same ContentValues is reused, and each put overwrites its three keys; id is never
        // set, so the table generates it.
        db.insert("entry", SQLiteDatabase.CONFLICT_NONE, values)

      }
    }
  }
}
