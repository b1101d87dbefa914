package attrs

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

/**
 * The analytics parameters of an ad, under the ad-impression names the app's other ad events use;
 * no ad gives no parameters.
 */
fun MaxAd?.toAttrMap(): Map<String, Any> {
    if (this == null) return emptyMap()
    return mapOf(
        "ad_unit_name" to (adUnitId ?: ""),
        "ad_format" to (format?.label ?: ""),
        "ad_source" to (networkName ?: ""),
        "ad_placement" to (placement ?: ""),
        "value" to revenue,
        "currency" to "USD",
    )
}

/** The analytics parameters of a failed load or display. */
fun MaxError?.toAttrMap(): Map<String, Any> {
    if (this == null) return emptyMap()
    return mapOf(
        "error_code" to code,
        "error_message" to (message ?: ""),
    )
}
