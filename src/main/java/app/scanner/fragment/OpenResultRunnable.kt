/*
 * Runnable that opens the result activity for one barcode id, using the fragment's activity at the
 * moment it runs.
 */
package app.scanner.fragment

import easy.launcher.qrscanner.ScannerResultActivity

class OpenResultRunnable(private val fragment: ScannerScanFragment, private val barcodeId: Long) : Runnable {

    override fun run() {
        ScannerResultActivity.ResultLauncher.start(fragment.requireActivity(), barcodeId)
    }
}
