/*
 * Shows a deleted-barcode toast in the recents fragment's activity only when the observed value is
 * true; false and null do nothing.
 */
package app.scanner.fragment

import androidx.lifecycle.Observer
import easy.launcher.qrscanner.R
import utils.showToast

class DeletedToastObserver(
	private val fragment: ScannerRecentsFragment
) : Observer<Boolean?> {

	override fun onChanged(value: Boolean?) {
		with(fragment) {
			if (value == true) {
				requireActivity().showToast(getString(R.string.scanner_toast_barcode_deleted))
			}
		}
	}
}
