/*
 * Dialog button listener that finishes the scan fragment's activity, whichever button it is
 * attached to.
 */
package app.scanner.fragment

import android.content.DialogInterface

class FinishOnClickListener(private val fragment: ScannerScanFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.requireActivity().finish()
    }
}
