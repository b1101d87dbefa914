package cache

import events2.EventSink
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps values in memory under a key until their time to live (milliseconds) has passed; get
 * answers null for a missing or expired key.
 */
class FileCache : EventSink {
    private val entries = ConcurrentHashMap<String, Pair<Any, Long>>()

    override fun track(context: Any, event: String, time: Long) {
        entries[event] = context to System.currentTimeMillis() + time
    }

    override fun flush() {
        entries.clear()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(event: String): T {
        val entry = entries[event]
        if (entry == null || entry.second < System.currentTimeMillis()) {
            if (entry != null) entries.remove(event, entry)
            return null as T
        }
        return entry.first as T
    }
}
