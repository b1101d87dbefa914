/*
 * Runs the scan fragment's pending action once a fullscreen ad closes or fails to display, so the
 * deferred step happens either way.
 */
package app.scanner.fragment

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import ads.listeners.FullscreenAdListener

class AdDisplayListener(private val owner: ScannerScanFragment) : FullscreenAdListener() {

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        super.onAdDisplayFailed(ad, error)

        owner.pendingAdAction?.run()
        // Clearing the action after running it stops a later callback from running it a second
        // time.
        owner.pendingAdAction = null
    }

    override fun onAdHidden(ad: MaxAd) {
        super.onAdHidden(ad)
        owner.pendingAdAction?.run()
        owner.pendingAdAction = null
    }
}
