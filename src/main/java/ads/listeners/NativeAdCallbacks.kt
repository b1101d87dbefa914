package ads.listeners

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**Callbacks for [MaxAd]*/
class NativeAdCallbacks(
	private val onAdLoaded: (MaxAd, Int) -> Unit,
	private val onAdLoadFailed: (MaxError, Int) -> Unit
): NativeAdListener() {
	/**
	 * Always 0, so each callback below receives 0 as its Int argument.
	 */
	val adSlot = 0
	/**
	 * Forwards only the ad to the onAdLoaded lambda; the nullable view is dropped.
	 */
	override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
		super.onNativeAdLoaded(view, ad)
		onAdLoaded(ad, adSlot)
	}
	
	/**
	 * Passes the error, not the ad unit id, to onAdLoadFailed.
	 */
	override fun onNativeAdLoadFailed(adUnit: String, error: MaxError) {
		super.onNativeAdLoadFailed(adUnit, error)
		onAdLoadFailed(error, adSlot)
	}
}
