/*
 * Pairs a MaxAdView with the uptime at which it was wrapped, which callers compare against
 * AD_EXPIRY_MS; equality and hashing use both fields.
 */
package ads.recycler

import android.os.SystemClock

import com.applovin.mediation.ads.MaxAdView

class CachedAd(@JvmField val classicUnit: MaxAdView) {
    /**
     * This is time since boot, so intervals leave out deep sleep and ignore wall-clock changes.
     */
    val createdAt: Long = SystemClock.uptimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedAd) return false

        if (classicUnit != other.classicUnit) return false
        return createdAt == other.createdAt
    }

    override fun hashCode(): Int {
        var result = classicUnit.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }


    override fun toString(): String {
        return "CachedAd(classicUnit=$classicUnit, createdTimestamp=$createdAt)"
    }
}
