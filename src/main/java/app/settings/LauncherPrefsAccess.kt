package app.settings

import android.content.Context
import androidx.fragment.app.Fragment

fun Context.getLauncherPrefs() = LauncherPrefs.FACTORY[this]

/**
 * Resolves through the host activity; requireActivity throws if the fragment is detached.
 */
fun Fragment.getLauncherPrefsFromFragment(): LauncherPrefs = LauncherPrefs.FACTORY[requireActivity()]
