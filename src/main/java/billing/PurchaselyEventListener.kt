package billing

import android.content.Context
import io.purchasely.ext.EventListener
import io.purchasely.ext.PLYEvent
import logging.Logger2

/**
 * Receives Purchasely's events once billing is set up (BillingInitializer) and logs them.
 */
class PurchaselyEventListener(private val context: Context) : EventListener {
    override fun onEvent(event: PLYEvent) {
        Logger2.info("onEvent: event=${event.name}")
    }
}
