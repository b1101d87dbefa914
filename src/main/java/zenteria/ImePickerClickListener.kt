/*
 * Click handler for the IME promo activity. It records the activity, logs a step-two click event
 * with the given parameters, then opens the system input method picker.
 */
package zenteria

import android.view.View
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.databinding.ActivityZenteRiaBinding
import com.ralvolia.core.analytics.analytics
import easy.launcher.ime.promo.ImePromoActivity
import easy.launcher.ime.promo.Step2EventBuilder
import helper.ActivityHelper
import utils.showToast

class ImePickerClickListener(private val activity: ImePromoActivity, binding: ActivityZenteRiaBinding, private val eventParams: Map<String, Any>
): View.OnClickListener {
	override fun onClick(v: View?) {
		with(activity) {
			ActivityHelper.trackActivity(this)
			analytics.logEvent("click", Step2EventBuilder(eventParams))
			// Any exception from the picker call is caught and shown as an activity-not-found
			// toast instead of propagating.
			runCatching { inputMethodManager.showInputMethodPicker() }
				.onFailure { showToast(R.string.toast_activity_not_found) }
		}
	}
}
