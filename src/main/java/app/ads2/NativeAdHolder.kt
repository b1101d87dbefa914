package app.ads2

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * The native ad of one ad slot of the -1 page: loads it for [adUnitId] under the slot's [placement];
 * when it has loaded, [onLoaded] runs so the slot is bound again and renders [ad].
 */
class NativeAdHolder(
    val context: Context,
    adUnitId: String,
    placement: String,
    private val onLoaded: () -> Unit,
) {
    var ad: MaxAd? = null

    private val loader = MaxNativeAdLoader(adUnitId, context).apply {
        setNativeAdListener(NativeAdListener(this@NativeAdHolder))
        this.placement = placement
    }

    fun loadAd() = loader.loadAd()

    fun render(adView: MaxNativeAdView, ad: MaxAd) = loader.render(adView, ad)

    fun onAdLoaded() = onLoaded()

    fun destroy() {
        ad?.let { loader.destroy(it) }
        loader.destroy()
    }
}
