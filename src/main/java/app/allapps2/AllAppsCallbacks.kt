package app.allapps2

import android.content.ComponentName
import android.view.View
import app.binding.ItemCallbacks
import app.packages.ShortcutEntry

/**
 * What the all-apps list reports (its rows' listItemCallbacks): the all-apps fragment implements
 * it and hands each event on to its activity, which implements it too. Each side overrides the
 * events it handles.
 */
interface AllAppsCallbacks : ItemCallbacks {
    /** A tap on an app row: the app is launched. */
    fun onAppLongClick(v: View, componentName: ComponentName, pos: Int) {}

    /** A long press on an app row; true when it was handled (the row's shortcuts popup). */
    fun shouldHandleAppLongClick(v: View, componentName: ComponentName, pos: Int): Boolean = false

    fun onAppInfoClick(v: View, packageEntry: ShortcutEntry) {}

    fun onAppLaunched(componentName: ComponentName) {}

    fun onSearchResultLaunched(v: View, component: String) {}

    /** Opens the section picker; [via] names the control that asked for it. */
    fun showSelriLix(v: View, via: String) {}

    fun startLauncherAppInfo(componentName: ComponentName) {}

    fun startLauncherAppShortcut(v: View, info: ShortcutEntry) {}
}
