package packages

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import app.packages.PackageQueries

fun PackageManager.isPackageInstalled(packageName: String): Boolean =
    PackageQueries.getPackageInfoOrNull(this, packageName) != null

fun PackageManager.getActivityInfoCompat(component: ComponentName): ActivityInfo? =
    PackageQueries.getActivityInfoOrNull(this, component)

/** The activity that would handle intent, or null; never throws. */
fun PackageManager.resolveActivityCompat(intent: Intent): ResolveInfo? = runCatching {
    if (Build.VERSION.SDK_INT >= 33) {
        resolveActivity(intent, PackageManager.ResolveInfoFlags.of(0))
    } else {
        resolveActivity(intent, 0)
    }
}.getOrNull()

/** True for a package of the system image; false also when it is not installed. */
fun PackageManager.isSystemApp(packageName: String): Boolean =
    PackageQueries.getPackageInfoOrNull(this, packageName)?.applicationInfo
        ?.let { it.flags and ApplicationInfo.FLAG_SYSTEM != 0 } ?: false

/**
 * Checks on an installed package, reached as PackageVerifier.x(context, packageName).
 */
object PackageVerifier {

    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String): Boolean =
        context.packageManager.isPackageInstalled(packageName)

    /** Installed and enabled, so it can still be started. */
    @JvmStatic
    fun isVerified(context: Context, packageName: String): Boolean =
        PackageQueries.getPackageInfoOrNull(context.packageManager, packageName)?.applicationInfo?.enabled == true

    @JvmStatic
    fun getLaunchIntent(context: Context, packageName: String): Intent? =
        context.packageManager.getLaunchIntentForPackage(packageName)
}

/** The application label of packageName, or null when it is not installed. */
fun PackageManager.loadLabel(packageName: String): CharSequence? =
    PackageQueries.getPackageInfoOrNull(this, packageName)?.applicationInfo?.loadLabel(this)
