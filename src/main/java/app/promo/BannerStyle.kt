/*
 * Optional image and title and body text colors for a promo banner, all nullable strings that
 * default to null.
 */
package app.promo

class BannerStyle(
    val image: String? = null,
    val titleTextColor: String? = null,
    val bodyTextColor: String? = null,
)
