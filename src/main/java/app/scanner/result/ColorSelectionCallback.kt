/*
 * Applies colors chosen in the picker dialog to the scanner creation activity, unless premium
 * access is denied.
 */
package app.scanner.result

import com.prilator.premium.ui.PremiumActivity.PremiumState
import easy.launcher.qrscanner.ScannerCreateActivity
import easy.launcher.qrscanner.view.ColorBarsViewGroup
import ui.colordialog.ColorPickerDialogFragment

class ColorSelectionCallback(
        private val activity: ScannerCreateActivity
) : ColorPickerDialogFragment.OnColorsSelectedListener {

    override fun onColorsSelected(
            dialog: ColorPickerDialogFragment,
            backgroundColorState: ColorBarsViewGroup.ColorBarsState,
            foregroundColorState: ColorBarsViewGroup.ColorBarsState
    ) {
        with(activity) {
            // When premium is denied, the premium screen opens and the dialog stays open with the
            // activity's colors unchanged. Otherwise background becomes primary and foreground
            // becomes secondary, and then the dialog is dismissed.
            if (premiumState == PremiumState.DENIED) {
                openPremium(
                    binding?.root,
                    "banner_customize",
                    "CUSTOM",
                    "CUSTOM"
                )
            } else {
                primaryColor = backgroundColorState
                secondaryColor = foregroundColorState
                dialog.dismiss()
            }
        }
    }
}
