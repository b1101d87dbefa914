package ui.colordialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Dialog listener that fully expands the bottom sheet when the dialog is shown.
 */
class DialogShowListener(
        /** Dialog to change the expanded state */
        private val dialog: Dialog
) : DialogInterface.OnShowListener {

    override fun onShow(d: DialogInterface?) {
        val bottomSheet = dialog.findViewById<ViewGroup>(
            R.id.design_bottom_sheet
        )

        // This is null when the dialog has no view with the Material bottom sheet id, and then the
        // state is left alone.
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
