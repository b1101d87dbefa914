/*
 * Opens the result screen for a newly created row and finishes the creating activity, removing it
 * from the back stack.
 */
package easy.launcher.qrscanner

internal class ScannerCreateResultHandler(private val activity: ScannerCreateActivity) : (Long) -> Unit {
    override fun invoke(rowId: Long) {
        ScannerResultActivity.ResultLauncher.start(activity, rowId)
        activity.finish()
    }
}
