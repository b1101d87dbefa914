/*
 * Routes a click by an integer action code to one of two handlers, casting the untyped first and
 * second arguments to the types that branch expects.
 */
package app.scanner.result

import android.view.View
import io.purchasely.models.PLYSubscriptionData
import io.purchasely.views.subscriptions.PLYSubscriptionsFragment
import easy.launcher.qrscanner.ScannerResultActivity

/**
 * Will handle clicks with a dispatcher.
 */
class DispatchClickListener(
    private val action : Int  ,
    private val first  : Any ,
    private val second : Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Mismatched argument types fail only when the view is clicked, with a ClassCastException.
        when(action) {
            0 -> {
                val resultAction = first as ResultAction
                resultAction.handler(second as ScannerResultActivity)
            }
            else -> PLYSubscriptionsFragment.Adapter.c(first as PLYSubscriptionsFragment.Adapter, second as PLYSubscriptionData, view)
        }
    }
}
