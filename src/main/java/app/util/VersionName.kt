package app.util

import android.content.Context
import utils.ContextUtils

/** The version name of the installed app, as the package manager reports it. */
fun Context.retrieveVersionName(): String? = ContextUtils.versionName(this)
