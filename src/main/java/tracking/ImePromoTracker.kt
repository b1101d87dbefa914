package tracking

import android.app.Activity
import logging.Logger2

/** Notes the keyboard promo's setup clicks in the log (the click events themselves go to analytics). */
object ImePromoTracker {
    @JvmStatic
    fun onPromoClicked(activity: Activity) = Logger2.d("ImePromo", "setup clicked in ${activity.javaClass.simpleName}")
}
