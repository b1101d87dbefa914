package app.adloader

import android.app.Activity
import ads.listeners.NativeAdCallbacks
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.ralvolia.core.ads.listener.ReportingEetNativeAdListener

/**
 * The native ad of the exit dialog: [loader] requests it for the screen named [index], [tracker]
 * reports each callback and [ad] holds the loaded ad until the dialog shows it.
 */
class ExitAdManager(
    activity: Activity,
    adUnitId: String,
    index: String,
    onAdLoaded: (MaxAd, Int) -> Unit,
    onAdLoadFailed: (MaxError, Int) -> Unit,
) {
    var ad: MaxAd? = null

    val tracker = ReportingEetNativeAdListener(
        adUnitId,
        index,
        adListener = NativeAdCallbacks(
            onAdLoaded = { loadedAd, slot ->
                ad = loadedAd
                onAdLoaded(loadedAd, slot)
            },
            onAdLoadFailed = onAdLoadFailed,
        ),
    )

    val loader = MaxNativeAdLoader(adUnitId, activity).apply {
        setNativeAdListener(tracker)
        setRevenueListener(tracker)
        placement = index
    }
}
