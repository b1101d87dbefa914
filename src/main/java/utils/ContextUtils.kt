package utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.widget.Toast
import androidx.annotation.StringRes
import permissions.hasPermission
import util.getVersionCode
import prefs.PreferencesProvider

/** True for a build installed with android:debuggable. */
val Context.isDebuggable: Boolean
    get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

fun Context.showToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * Small lookups on a context, reached as ContextUtils.x(context, ...).
 */
object ContextUtils {

    @JvmStatic
    fun showToast(context: Context, @StringRes resId: Int) = context.showToast(resId)

    @JvmStatic
    fun showToast(context: Context, text: CharSequence) = context.showToast(text)

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        context.hasPermission(permission)

    /** The app's shared preferences, the store that PreferencesProvider reads and writes. */
    @JvmStatic
    fun prefs(context: Context): SharedPreferences = PreferencesProvider.getInstance(context).sharedPreferences

    @JvmStatic
    fun isDebugBuild(context: Context): Boolean = context.isDebuggable

    @JvmStatic
    fun versionCode(context: Context): Long = context.getVersionCode()

    @JvmStatic
    fun versionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    /** True when the activity was started to open on its create page (boolean extra `open_create`). */
    @JvmStatic
    fun shouldOpenCreate(context: Context): Boolean =
        (context as? Activity)?.intent?.getBooleanExtra("open_create", false) == true

    /** True unless the context is in night mode. */
    @JvmStatic
    fun isLightTheme(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
}
