package app.scanner.fragment

import androidx.lifecycle.Observer
import easy.launcher.qrscanner.R
import util.showToastText

class DeletedToastObserver(
	private val fragment: ScannerRecentsFragment
) : Observer<Int?> {

	override fun onChanged(value: Int?) {
		with(fragment) {
			// Only zero shows the toast; null and other counts do nothing.
			if (value == 0) {
				requireActivity().showToastText(getString(R.string.scanner_toast_barcode_deleted))
			}
		}
	}
}
