package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.chooser.ActivityChooserDialog
import app.packages.PackageQueries
import easy.launcher.R
import prefs.PrefsWriter
import app.settings.LauncherPrefsAccess
import packages.PackageVerifier

/**
 * A utility class for resolving application components and handling user preferences for activities.
 */
object AppResolver {

    /**
     * Finds a launchable package based on a preference key or a fallback intent.
     *
     * This function first checks for a previously saved package name in preferences.
     * If it is missing or fails verification, it queries for an activity that can handle
     * the given intent and saves that activity's package name.
     *
     * @param context The context.
     * @param prefKey The key used to store the preferred package name.
     * @param fallbackIntent The intent to use for querying if no preference is set.
     * @return The [PackageInfo] of the resolved package, or null if not found.
     */
    fun findLaunchablePackage(context: Context, prefKey: String, fallbackIntent: Intent)
            : PackageInfo? {
        val launcherPrefs = LauncherPrefsAccess.getLauncherPrefs(context)
        val prefs = launcherPrefs.sharedPreferences

        // This is null when nothing has been saved under this key yet.
        val savedPackage = prefs.getString(prefKey, null)

        if (savedPackage != null) {
            val packageInfo = PackageQueries.getPackageInfoOrNull(
                context.packageManager,
                savedPackage
            )
            // A saved package is reused only while it is still installed and passes verification.
            // Otherwise resolution falls through and overwrites the preference.
            if (packageInfo != null && PackageVerifier.isVerified(
                    context,
                    packageInfo.packageName
                )
            ) {
                return packageInfo
            }
        }

        // MATCH_DEFAULT_ONLY keeps only activities that declare CATEGORY_DEFAULT, which are the
        // ones eligible for implicit intents.
        val activities = PackageQueries.queryActivitiesOrEmpty(
            context.packageManager,
            fallbackIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        // The first match wins and is saved before its info is looked up. With no match, null is
        // returned and the old preference stays.
        return activities.firstOrNull()?.activityInfo?.let { activityInfo ->
            PrefsWriter.savePackageName(
                LauncherPrefsAccess.getLauncherPrefs(context),
                prefKey,
                activityInfo.packageName
            )
            // This can still be null if the package lookup fails after saving.
            PackageQueries.getPackageInfoOrNull(context.packageManager, activityInfo.packageName)
        }
    }

    /**
     * Shows an activity chooser dialog to the user and persists their choice.
     *
     * @param context The context.
     * @param prefKey The key to store the user's chosen package name in preferences.
     * @param appName The name of the application to display in the dialog title.
     * @param intent The intent used to find activities that can handle the action.
     * @param onActivitySelected A callback that is invoked with the user's choice.
     */
    fun chooseActivity(
        context: Context,
        prefKey: String,
        appName: String,
        intent: Intent,
        onActivitySelected: (ActivityInfo) -> Unit
    ) {
        val title = context.getString(R.string.choose_app_title, appName)
        // The choice is saved before the callback runs. A later findLaunchablePackage with the
        // same key then returns it, as long as it is verified.
        ActivityChooserDialog(context, intent, title) { resolveInfo ->
            val launcherPrefs = LauncherPrefsAccess.getLauncherPrefs(context)
            PrefsWriter.savePackageName(launcherPrefs, prefKey, resolveInfo.activityInfo.packageName)
            onActivitySelected(resolveInfo.activityInfo)
        }
    }
}
