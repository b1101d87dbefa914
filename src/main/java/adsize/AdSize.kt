package adsize

/**
 * The sizes an EetNativeAdView can take, in the order of the eetAdSize attribute's values; the
 * height is in dp.
 */
enum class AdSize(val heightDp: Float) {
    BANNER_50(50f),
    MEDIUM(250f),
    LEADER(90f),
}
