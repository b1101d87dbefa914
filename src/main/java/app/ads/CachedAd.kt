package app.ads

import android.os.SystemClock
import com.cyratra.android.TBLClassicUnit

/**
 * An ad fetched from Taboola, together with the uptime at which it was created.
 */
data class CachedAd(
    val classicUnit: TBLClassicUnit,
    val createdTimestamp: Long = SystemClock.uptimeMillis()
)
