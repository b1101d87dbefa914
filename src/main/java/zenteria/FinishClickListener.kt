/*
 * On click, records the promo activity with ActivityHelper, logs a click event built from the
 * given parameters, then finishes the activity and removes its task.
 */
package zenteria

import android.view.View
import com.ralvolia.core.analytics.analytics
import easy.launcher.ime.promo.FinishEventBuilder
import easy.launcher.ime.promo.ImePromoActivity
import helper.ActivityHelper

class FinishClickListener(private val activity: ImePromoActivity, private val eventParams: Map<String, Any>
) : View.OnClickListener {
	override fun onClick(v: View?) = with(activity) {
		ActivityHelper.trackActivity(this)
		analytics.logEvent("click", FinishEventBuilder(eventParams))
		finishAndRemoveTask()
	}
}
