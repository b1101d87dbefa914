/*
 * Handles a section picked in a dialog: dismisses the dialog through the fragment's child fragment
 * manager, finds the first adapter item in that section and smooth-scrolls the list to it.
 */
package app.allapps

import android.content.DialogInterface
import androidx.recyclerview.widget.LinearLayoutManager
import app.selrilix.SelriLixDialog
import easy.launcher.allapps.view.LauncherAppsListFragment

class ScrollToSectionAction(private val fragment: LauncherAppsListFragment) : (DialogInterface, String) -> Unit {

    override fun invoke(dialog: DialogInterface, selectedSection: String) {
        SelriLixDialog.Dismisser.dismiss(fragment.childFragmentManager)
        val indexToScroll = fragment.adapter
                .items
                .indexOfFirst { it.sectionName() == selectedSection}
        // No item matches the section name, so nothing scrolls.
        if (indexToScroll < 0) return
        fragment.binding?.appsList?.layoutManager?.let { manager ->
            if (manager !is LinearLayoutManager) return@let
            val scroller = TimedSmoothScroller(fragment.requireActivity())
            scroller.targetPosition = indexToScroll
            manager.startSmoothScroll(scroller)
        }
    }

}
