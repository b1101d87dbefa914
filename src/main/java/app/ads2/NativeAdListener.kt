/*
 * Each time a native ad loads, runs the base handling, then stores the ad in the shared holder and
 * tells the holder it loaded.
 */
package app.ads2

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView

internal class NativeAdListener(private val holder: NativeAdHolder) : ads.listeners.NativeAdListener() {
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        super.onNativeAdLoaded(nativeAdView, ad)
        holder.ad = ad
        holder.onAdLoaded()
    }
}
