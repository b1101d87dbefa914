/*
 * On long press, switches the shared premium flag on and confirms with a toast.
 */
package app.scanner.result

import android.view.View
import utils.ContextUtils
import com.prilator.premium.ui.PremiumState
import easy.launcher.qrscanner.R
import easy.launcher.qrscanner.ScannerMainActivity

/**
 * Allows the user to enable the premium features.
 */
class PremiumLongClickListener(private val activity: ScannerMainActivity) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        PremiumState.premiumEnabled.value = true
        ContextUtils.showToast(activity, activity.getString(R.string.toast_premium_enabled))
        // Returning true consumes the long press so no regular click follows.
        return true
    }
}
