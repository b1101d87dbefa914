/*
 * A long press saves the result and shares it, consuming the event by returning true.
 */
package app.scanner.result

import android.view.View
import easy.launcher.qrscanner.ScannerResultActivity

class ResultLongClickListener(private val activity: ScannerResultActivity) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        activity.saveAndShare()
        return true
    }
}
