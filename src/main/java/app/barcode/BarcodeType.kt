package app.barcode

import androidx.annotation.StringRes
import easy.launcher.R

/**
 * Kind of content a barcode holds. BarcodeEntity stores the constant's name in the type column,
 * so the names must not change; [label] is the name shown to the user.
 */
enum class BarcodeType(@StringRes val label: Int) {
    UNKNOWN(R.string.barcode_type_unknown),
    CALENDAR_EVENT(R.string.barcode_type_calendar_event),
    CONTACT_INFO(R.string.barcode_type_contact_info),
    DRIVER_LICENSE(R.string.barcode_type_driver_license),
    EMAIL(R.string.barcode_type_email),
    GEO(R.string.barcode_type_geo),
    ISBN(R.string.barcode_type_isbn),
    PHONE(R.string.barcode_type_phone),
    PRODUCT(R.string.barcode_type_product),
    SMS(R.string.barcode_type_sms),
    TEXT(R.string.barcode_type_text),
    URL(R.string.barcode_type_url),
    WIFI(R.string.barcode_type_wifi),
    SOCIAL_FACEBOOK(R.string.barcode_type_social_facebook),
    SOCIAL_INSTAGRAM(R.string.barcode_type_social_instagram),
    SOCIAL_SNAPCHAT(R.string.barcode_type_social_snapchat),
    SOCIAL_SPOTIFY(R.string.barcode_type_social_spotify),
    SOCIAL_TELEGRAM(R.string.barcode_type_social_telegram),
    SOCIAL_TIKTOK(R.string.barcode_type_social_tiktok),
    SOCIAL_TWITTER(R.string.barcode_type_social_twitter),
    SOCIAL_VIBER(R.string.barcode_type_social_viber),
    SOCIAL_WHATSAPP(R.string.barcode_type_social_whatsapp),
}
