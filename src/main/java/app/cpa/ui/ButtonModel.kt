package app.cpa.ui

import android.content.Intent
import android.view.View
import app.binding.ItemCallbacks

/**
 * Receives a click on an offer's store button, with the intent that opens the offer.
 */
interface ButtonModel : ItemCallbacks {

    fun onButtonClicked(view: View, intent: Intent)
}
