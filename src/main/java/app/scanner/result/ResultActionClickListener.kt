/*
 * Handles clicks by action code: code 0 saves the result bitmap to the gallery, asking for storage
 * permission first where needed, and any other code forwards the click to NegativeOneController
 * with target as workspace callbacks.
 */
package app.scanner.result

import android.Manifest
import android.os.Build
import android.view.View
import app.workspace.ui.WorkspaceCallbacks
import easy.launcher.qrscanner.ScannerResultActivity
import easy.launcher.workspace.NegativeOneController
import utils.ContextUtils
import com.ralvolia.core.analytics.getAnalytics
import app.activity2.observeOnce
import java.util.Date

class ResultActionClickListener(
    private val target : Any     ,
    private val action : Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action) {
            0 -> {
                val activity = target as ScannerResultActivity
                val bitmap = activity.bitmap!!
                // From API 29 saving needs no storage permission, and below that the grant is
                // checked first.
                if(Build.VERSION.SDK_INT >= 29 || ContextUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    val barcodeEntity = activity.barcodeEntity
                    // createdAt is read as epoch milliseconds for the saved image's date.
                    val date = Date(barcodeEntity.createdAt)
                    // SaveResultObserver receives the save outcome and reports it to the user.
                    activity.viewModel.value.saveBarcodeBitmap(bitmap, date, barcodeEntity.format)
                        .observeOnce(activity, SaveResultObserver(activity))
                }
                else {
                    // Ask for the storage permission and record that it was prompted
                    activity.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    getAnalytics(activity).logEvent("permission_prompted", PermissionLogger)
                }
            }
            else -> NegativeOneController.bindCpaSectionClick(target as WorkspaceCallbacks, view)
        }
    }
}
