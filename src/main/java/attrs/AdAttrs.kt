package attrs

import com.applovin.mediation.MaxAd

/**
 * The attributes of a MAX ad that go with its events, under the ad_impression parameter names;
 * none when there is no ad.
 */
fun MaxAd?.toAttrMap(): Map<String, Any> = this?.let {
    mapOf(
        "ad_platform" to "appLovin",
        "ad_source" to it.networkName.orEmpty(),
        "ad_unit_name" to it.adUnitId.orEmpty(),
        "ad_placement" to it.placement.orEmpty(),
        "value" to it.revenue,
        "currency" to "USD",
    )
} ?: emptyMap()
