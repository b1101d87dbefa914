/*
 * Opens a color picker dialog from a click. It first hides the soft keyboard for the clicked
 * view's window, then seeds the dialog with the activity's current colors and routes the chosen
 * pair back through ColorSelectionCallback.
 */
package app.scanner.result

import android.view.View
import android.content.Context
import android.view.inputmethod.InputMethodManager
import easy.launcher.qrscanner.ScannerCreateActivity
import ui.colordialog.ColorPickerDialogFragment

class ColorPickerClickListener(private val activity: ScannerCreateActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(activity) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(view?.windowToken, 0)
            val dialog = ColorPickerDialogFragment()
            // Primary becomes the start color and secondary the end color.
            dialog.startColor = primaryColor
            dialog.endColor = secondaryColor
            dialog.listener = ColorSelectionCallback(this)
            dialog.show(supportFragmentManager, null)
        }
    }
}
