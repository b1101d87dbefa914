/*
 * Implements the MAX ad-view, request and revenue listeners with bodies that do nothing. Being
 * open, it lets a subclass override only the events it needs.
 */
package ads.listeners

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

open class AdViewListener : MaxAdViewAdListener, MaxAdRequestListener, MaxAdRevenueListener {
	override fun onAdLoaded(ad: MaxAd) = Unit
	override fun onAdLoadFailed(adUnitId: String, error: MaxError) = Unit
	override fun onAdClicked(ad: MaxAd) = Unit
	override fun onAdDisplayed(ad: MaxAd) = Unit
	override fun onAdHidden(ad: MaxAd) = Unit
	override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = Unit
	/**
	 * Expand and collapse are the two callbacks the ad-view interface adds beyond the plain ad
	 * listener.
	 */
	override fun onAdExpanded(ad: MaxAd) = Unit
	override fun onAdCollapsed(ad: MaxAd) = Unit
	override fun onAdRequestStarted(adUnitId: String) = Unit
	override fun onAdRevenuePaid(ad: MaxAd) = Unit
}
