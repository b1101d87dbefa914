package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager

/** The activity that answers the HOME intent by default (the chooser while none is set). */
private fun Context.defaultHomeActivity(): ActivityInfo? =
    packageManager.resolveActivity(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
        PackageManager.MATCH_DEFAULT_ONLY
    )?.activityInfo

/** This app's home activity when it is the default home, else null. */
fun Context.findDefaultHome(): ActivityInfo? = defaultHomeActivity()?.takeIf { it.packageName == packageName }

/** The component of the current default home. */
fun Context.currentHomeState(): ComponentName? = defaultHomeActivity()?.let { ComponentName(it.packageName, it.name) }
