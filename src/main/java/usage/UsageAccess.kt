package usage

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The device's app usage, readable once the user has granted usage access to the app.
 */
class UsageAccess private constructor(private val context: Context) {

    /** True while usage access is granted. */
    val isAvailable: Boolean
        get() {
            val appOps = context.getSystemService(AppOpsManager::class.java) ?: return false
            @Suppress("DEPRECATION")
            val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
            return mode == AppOpsManager.MODE_ALLOWED
        }

    /** Opens the system's usage access screen; throws ActivityNotFoundException on a device without one. */
    fun requestAccess() {
        context.startActivity(
            Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * One record per activity that came to the foreground in the last [WINDOW_DAYS] days, with the
     * number of times it did and the time it last did.
     */
    fun usageStats(): Flow<List<UsageRecord>> = flow {
        val manager = context.getSystemService(UsageStatsManager::class.java)
        val end = System.currentTimeMillis()
        val events = manager?.queryEvents(end - TimeUnit.DAYS.toMillis(WINDOW_DAYS), end)
        val counts = LinkedHashMap<Pair<String, String>, Pair<Int, Long>>()
        val event = UsageEvents.Event()
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event)
            if (event.eventType != UsageEvents.Event.ACTIVITY_RESUMED || event.className == null) continue
            val key = event.packageName to event.className
            val (count, _) = counts[key] ?: (0 to 0L)
            counts[key] = count + 1 to event.timeStamp
        }
        emit(counts.map { (key, value) -> UsageRecord(key.first, key.second, value.first, value.second) })
    }

    companion object {
        private const val WINDOW_DAYS = 7L

        @Volatile
        private var instance: UsageAccess? = null

        @JvmStatic
        fun get(context: Context): UsageAccess =
            instance ?: synchronized(this) {
                instance ?: UsageAccess(context.applicationContext).also { instance = it }
            }
    }
}
