/*
 * Gives empty, no-op bodies to every callback of the AppLovin MAX ad, revenue and request listener
 * interfaces. A subclass can then register one object for all three roles and override only the
 * events it handles.
 */
package ads.listeners

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError

open class AdStateListener : MaxAdListener, MaxAdRevenueListener, MaxAdRequestListener {
	override fun onAdLoaded(maxAd: MaxAd) = Unit
	override fun onAdDisplayed(maxAd: MaxAd) = Unit
	override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) = Unit
	override fun onAdRevenuePaid(maxAd: MaxAd) = Unit
	override fun onAdHidden(maxAd: MaxAd) = Unit
	override fun onAdClicked(maxAd: MaxAd) = Unit
	override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) = Unit
	override fun onAdRequestStarted(adUnitId: String) = Unit
}
