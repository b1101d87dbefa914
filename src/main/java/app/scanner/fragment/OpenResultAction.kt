/*
 * Deferred action, as a Kotlin function value, that opens the result activity for the stored
 * barcode id.
 */
package app.scanner.fragment

import easy.launcher.qrscanner.ScannerResultActivity

class OpenResultAction(private val owner: ScannerScanFragment, private val barcodeId: Long) : () -> Unit {

    override fun invoke() {
        // requireActivity throws if the fragment is detached when the action finally runs.
        ScannerResultActivity.ResultLauncher.start(owner.requireActivity(), barcodeId)
    }
}
