/*
 * Hides the soft keyboard when the sheet starts moving down from the fully expanded position;
 * hidden and expanded events do nothing.
 */
package easy.launcher.allapps.behavior

import android.view.View
import keyboard.hideIme

class HideImeSheetCallback : AllAppsBottomSheetBehavior.SheetStateCallback() {

    override val name: String = "hide_ime"

    override fun onHidden(bottomSheet: View) {
    }

    override fun onExpanded(bottomSheet: View) {
    }

    override fun onSlideProgress(
        bottomSheet: View,
        slideOffset: Float,
        newSlideOffset: Float
    ) {
        // This checks the previous offset, so it fires on the first slide step that leaves 1.
        if (slideOffset == 1f) {
            bottomSheet.hideIme()
        }
    }
}
