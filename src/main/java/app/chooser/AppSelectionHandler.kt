package app.chooser

import android.content.pm.ResolveInfo
import app.binding.ItemCallbacks

/**
 * The chooser rows' callbacks: a tap on a row hands its activity over.
 */
interface AppSelectionHandler : ItemCallbacks {
    fun onActivityChosen(info: ResolveInfo)
}
