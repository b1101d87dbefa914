package app.allapps2

import android.content.ComponentName
import android.view.View
import app.binding.ItemCallbacks

/**
 * What the all-apps rows report back (the rows' listItemCallbacks): a tap or long press on an app,
 * a tap on the search button, and a request for an app's info screen.
 */
interface AllAppsCallbacks : ItemCallbacks {
    fun onItemClick(view: View, componentName: ComponentName, position: Int)

    fun onItemLongClick(view: View, componentName: ComponentName, position: Int): Boolean

    fun onAppClick(view: View, name: String)

    fun startLauncherAppInfo(componentName: ComponentName)
}
