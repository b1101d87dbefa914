/*
 * Supplies do-nothing handlers for the MAX fullscreen ad lifecycle, revenue and request start.
 * Being open, it lets a subclass override only the events it needs and register one object for all
 * three listener roles.
 */
package ads.listeners

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError

open class FullscreenAdListener : MaxAdListener, MaxAdRevenueListener, MaxAdRequestListener {
	override fun onAdLoaded(ad: MaxAd) = Unit
	override fun onAdDisplayed(ad: MaxAd) = Unit
	override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = Unit
	override fun onAdRevenuePaid(ad: MaxAd) = Unit
	override fun onAdHidden(ad: MaxAd) = Unit
	override fun onAdClicked(ad: MaxAd) = Unit
	override fun onAdLoadFailed(adUnitId: String, error: MaxError) = Unit
	override fun onAdRequestStarted(adUnitId: String) = Unit
}
