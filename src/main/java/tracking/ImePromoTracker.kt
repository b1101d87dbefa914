package tracking

import android.app.Activity
import helper.ActivityHelper

/** The keyboard promo's setup click, tracked like its other clicks (the click events themselves go to analytics). */
object ImePromoTracker {
    @JvmStatic
    fun onPromoClicked(activity: Activity) = ActivityHelper.trackActivity(activity)
}
