package app.ads3

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adunit.EetAdUnit
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter
import com.ralvolia.core.ads.listener.ReportingEetAdPlacerListener
import com.ralvolia.core.analytics.getAnalytics
import app.adloader.NativeAdLoader

class LazyNativeAdAdapter(
	val activity: FragmentActivity,
	val recyclerAdapter: RecyclerView.Adapter<*>,
	val adViewBinder: MaxNativeAdViewBinder?,
	val adUnitId: String?,
	val screenName: String?,
	placement: String?,
	extraParams: Map<String, Any>,
	val placerSettingsBlock: MaxAdPlacerSettings.() -> Unit
) : Lazy<MaxRecyclerAdapter>, NativeAdLoader {
	@Volatile
	var cachedAdapter: MaxRecyclerAdapter? = null
	
	constructor(
		activity: FragmentActivity,
		adapter: RecyclerView.Adapter<*>,
		binder: MaxNativeAdViewBinder?,
		adUnitId: String?,
		screenName: String?,
		placerSettingsBlock: MaxAdPlacerSettings.() -> Unit,
	) : this(activity, adapter, binder, adUnitId, screenName, null, emptyMap(), placerSettingsBlock)
	
	override val adapter: RecyclerView.Adapter<*>
		get() = value
	
	/**
	 * Checking a position creates the adapter if it does not exist yet.
	 */
	override fun isAdPosition(position: Int): Boolean {
		return value.adPlacer.isAdPosition(position)
	}
	
	val listener = ReportingEetAdPlacerListener(
		EetAdUnit(placement),
		mapOf("ad_unit_id" to adUnitId, "screen_name" to screenName) + extraParams
	)
	
	fun createAdapter() = MaxRecyclerAdapter(MaxAdPlacerSettings(adUnitId).apply {
		placerSettingsBlock()
		// Set after the caller's block, so placement is always screenName, overriding any value
		// set there.
		placement = screenName
	}, recyclerAdapter, activity)
		.also { adapter ->
			adapter.setListener(listener)
			adapter.adPlacer.setNativeAdViewBinder(adViewBinder)
			adapter.adPlacer.setAdSize(-1, -1)
		}
	
	// Creates the ad adapter on first access and caches it.
	override val value: MaxRecyclerAdapter
		get() {
			return cachedAdapter ?: synchronized(this) {
				// Without a cached adapter, a new one is built under this object's lock and
				// stored.
				createAdapter().also { cachedAdapter = it }
			}
		}
	
	override fun destroy() {
		cachedAdapter?.destroy()
		// Clearing the cache makes the next value access build a fresh adapter.
		cachedAdapter = null
	}
	
	override fun isInitialized(): Boolean = cachedAdapter != null
	
	override fun loadAds() {
		// Ad-free users never load ads, and loading never forces the adapter to be created.
		if (activity.getAnalytics().isAdFree()) return
		cachedAdapter?.loadAds()
	}
}
