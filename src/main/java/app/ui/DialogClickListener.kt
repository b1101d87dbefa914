/*
 * Dialog click listener whose behavior is chosen by kind. Kind 0 forwards a geolocation callback,
 * its origin string, the dialog and the button to gb_2.h.b. Any other kind dismisses the dialog
 * and starts a liveData built from DeleteBarcodeEmitter with the fragment's view model and
 * barcode.
 */
package app.ui

import android.content.DialogInterface
import android.webkit.GeolocationPermissions
import androidx.lifecycle.liveData
import app.activity2.observeOnce
import app.barcode.BarcodeEntity
import app.scanner.fragment.DeletedToastObserver
import app.scanner.fragment.ScannerRecentsFragment
import app.scanner.result.DeleteBarcodeEmitter
import com.inmobi.media.gb_2

class DialogClickListener(
    val kind: Int,
    val target: Any,
    val extra: Any
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(kind) {
            0 -> {
                // target and extra are cast unchecked, so a pair that does not match kind throws
                // ClassCastException.
                val callback = target as GeolocationPermissions.Callback
                val origin = extra as String
                gb_2.h.b(callback, origin, dialog, which)
            }
            else -> {
                val me = target as ScannerRecentsFragment
                val barcode = extra as BarcodeEntity

                // A null dialog throws here, before the emitter is started.
                dialog!!.dismiss()

                val model = me.viewModel
                // observeOnce binds DeletedToastObserver, given the fragment, to the fragment's
                // view lifecycle.
                liveData(block = DeleteBarcodeEmitter(model, barcode))
                    .observeOnce(me.viewLifecycleOwner, DeletedToastObserver(me))
            }
        }
    }

}
