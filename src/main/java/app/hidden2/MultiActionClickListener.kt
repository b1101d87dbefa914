/*
 * Dispatches clicks by action code. 0 appends the digit 0 to a keypad. 1 notifies the scanner
 * fragment. 2 applies a previewed photo, after an app-open ad when one is ready. Any other code
 * logs a skip event and skips the welcome wizard. The target is cast inside each branch, so the
 * target passed in must match its action code.
 */
package app.hidden2

import android.view.View
import app.activity2.ViewExt
import app.databinding.NumericKeypadBinding
import app.scanner.fragment.ScannerScanFragment
import app.welcome.hilt.WizardPositionLogger
import com.ralvolia.core.analytics.getAnalytics
import easy.launcher.wallpaper.preview.PhotoPreviewActivity
import easy.launcher.wallpaper.preview.PhotoPreviewActivity.PendingCropAction
import easy.launcher.welcome.WelcomeWizardActivity

class MultiActionClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                target as NumericKeypadBinding
                target.inputField.append("0")
            }
            1 -> {
                target as ScannerScanFragment
                // The clicked view is force-unwrapped here, so this branch needs a non-null view.
                ViewExt.handleClick(v!!)
                target.onButtonClicked()
            }
            2 -> {
                target as PhotoPreviewActivity
                // The action bar is hidden on both paths, before the ad check.
                target.supportActionBar?.hide()
                if (target.appOpenAd?.isReady == true) {
                    // The photo is applied once the ad is dismissed.
                    target.pendingAction = PendingCropAction(target)
                    target.appOpenAd!!.showAd()
                } else {
                    // With no ready ad, the photo is cropped immediately. The ad is then destroyed
                    // and cleared, so later clicks take this same path.
                    target.cropPhoto(target.photoUri)
                    target.appOpenAd?.destroy()
                    target.appOpenAd = null
                }
            }
            else -> {
                target as WelcomeWizardActivity
                // The event is logged before the wizard is skipped. A WizardPositionLogger built
                // from the activity is passed with it.
                getAnalytics(target).logEvent("welcome_skip_clicked", WizardPositionLogger(target))
                target.skipWizard()
            }
        }
    }
}
