/*
 * Wraps PackageManager lookups so callers get null or an empty list instead of an exception. On
 * API 33 and later it uses the overloads that take flag objects, and below that the int-flag ones.
 */
package app.packages

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

object PackageQueries {
    fun getPackageInfoOrNull(pm: PackageManager, packageName: String): PackageInfo? {
        // An unknown package makes getPackageInfo throw NameNotFoundException. runCatching turns
        // that, and any other exception, into null.
        return if (android.os.Build.VERSION.SDK_INT >= 33) {
            runCatching {
                pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            }.getOrNull()
        } else {
            runCatching { pm.getPackageInfo(packageName, 0) }.getOrNull()
        }
    }

    /**
     * Same pattern as the package lookup: a missing activity or any failure yields null.
     */
    fun getActivityInfoOrNull(pm: PackageManager, component: ComponentName): ActivityInfo? {
        return if (android.os.Build.VERSION.SDK_INT >= 33) {
            runCatching {
                pm.getActivityInfo(component, PackageManager.ComponentInfoFlags.of(0))
            }.getOrNull()
        } else {
            runCatching { pm.getActivityInfo(component, 0) }.getOrNull()
        }
    }

    /**
     * Silences the lint check about package visibility. On Android 11 and later, results still
     * list only packages this app can see.
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun queryActivitiesOrEmpty(pm: PackageManager, intent: Intent, flags: Int): List<ResolveInfo> {
        return if (android.os.Build.VERSION.SDK_INT >= 33) {
            runCatching {
                // Non-negative Int flags widen to Long with the same bits, so both branches query
                // with the same flags.
                pm.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
            }.getOrDefault(emptyList())
        } else {
            runCatching { pm.queryIntentActivities(intent, flags) }.getOrDefault(emptyList())
        }
    }
}
