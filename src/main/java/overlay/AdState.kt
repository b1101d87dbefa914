package overlay

import android.content.Context
import ads.listeners.NativeAdListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.ralvolia.core.ads.listener.ReportingEetNativeAdListener

/**
 * The one native ad that NativeAdOverlayActivity shows: its loader (none without an ad unit), the
 * loaded ad and when it arrived, whether a request is in flight, and the destination it was shown
 * for.
 */
class AdState(
    context: Context,
    val adUnitId: String?,
    val screenName: String?,
) {
    var ad: MaxAd? = null
    var loadedAtMillis: Long = 0L
    var loading: Boolean = false
    var destination: String? = null

    val listenerLazy: Lazy<ReportingEetNativeAdListener> = lazy {
        ReportingEetNativeAdListener(
            adUnitId ?: "",
            screenName ?: "",
            adListener = object : NativeAdListener() {
                override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
                    this@AdState.ad = ad
                    loadedAtMillis = System.currentTimeMillis()
                    loading = false
                }

                override fun onNativeAdLoadFailed(adUnit: String, error: MaxError) {
                    loading = false
                }
            },
        )
    }

    val loader: MaxNativeAdLoader? = adUnitId?.takeIf { it.isNotEmpty() }?.let {
        MaxNativeAdLoader(it, context).apply {
            setNativeAdListener(listenerLazy.value)
            setRevenueListener(listenerLazy.value)
            placement = screenName
        }
    }
}
