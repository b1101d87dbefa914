/*
 * Extends the MAX native ad listener and adds the revenue and request interfaces, giving every
 * callback an empty body. NativeAdCallbacks subclasses it and overrides only the load success and
 * failure events.
 */
package ads.listeners

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView

open class NativeAdListener : MaxNativeAdListener(), MaxAdRevenueListener, MaxAdRequestListener {
	override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) = Unit
	override fun onNativeAdLoadFailed(adUnit: String, error: MaxError) = Unit
	override fun onNativeAdClicked(ad: MaxAd) = Unit
	override fun onAdRevenuePaid(ad: MaxAd) = Unit
	override fun onAdRequestStarted(adUnit: String) = Unit
	override fun onNativeAdExpired(ad: MaxAd) = Unit
}
