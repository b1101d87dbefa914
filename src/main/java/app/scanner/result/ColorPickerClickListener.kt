package app.scanner.result

import android.view.View
import app.activity2.ActivityStarter
import easy.launcher.qrscanner.ScannerCreateActivity
import ui.colordialog.ColorPickerDialogFragment

class ColorPickerClickListener(private val activity: ScannerCreateActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(activity) {
            // Closes the keyboard before the dialog opens; a null view passes a null window token.
            ActivityStarter.inputMethodManager(this)
                    .hideSoftInputFromWindow(view?.windowToken, 0)
            val dialog = ColorPickerDialogFragment()
            // The dialog opens on the current colors: primary is the background, secondary the
            // foreground.
            dialog.backgroundColor = primaryColor
            dialog.foregroundColor = secondaryColor
            dialog.listener = ColorSelectionCallback(this)
            dialog.show(supportFragmentManager, null)
        }
    }
}
