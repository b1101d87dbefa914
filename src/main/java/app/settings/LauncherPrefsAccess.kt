/*
 * Kotlin extensions and Java-facing static methods that all fetch LauncherPrefs from
 * LauncherPrefs.FACTORY, keyed by a Context. The Fragment variants use requireActivity(), which
 * throws when the fragment is not attached.
 */
package app.settings

import android.content.Context
import androidx.fragment.app.Fragment

fun Context.getLauncherPrefs() = LauncherPrefs.FACTORY[this]

fun Fragment.getLauncherPrefsFromFragment(): LauncherPrefs = LauncherPrefs.FACTORY[requireActivity()]

/**
 * The same accessors, reached as LauncherPrefsAccess.x(...).
 */
object LauncherPrefsAccess {
    @JvmStatic
    fun getLauncherPrefs(context: Context): LauncherPrefs = context.getLauncherPrefs()

    @JvmStatic
    fun get(context: Context): LauncherPrefs = context.getLauncherPrefs()

    @JvmStatic
    fun get(fragment: Fragment): LauncherPrefs = fragment.getLauncherPrefsFromFragment()
}
