/*
 * Handles the outcome of the scan fragment's native ad load: a successful load schedules the
 * fragment's refresh runnable, and a failed load shows the premium banner.
 */
package app.scanner.fragment

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView
import ads.listeners.NativeAdListener

class AdLoadListener(private val owner: ScannerScanFragment) : NativeAdListener() {

    override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
        // Detaching this listener means later loads on the same view no longer call back here
        // unless a listener is set again.
        owner.binding?.adView?.adListener = null
        // 15000 ms, so the refresh runs 15 seconds after a successful load.
        owner.handler.postDelayed(owner.refreshRunnable, 15000L)
    }

    override fun onNativeAdLoadFailed(adUnit: String, error: MaxError) {
        owner.binding?.adView?.adListener = null

        owner.showPremiumBanner()
    }
}
