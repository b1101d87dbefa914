package usage

/**
 * How often an activity was brought to the foreground ([timeUsed]) and when it last was
 * ([timeStamp]), from the usage events.
 */
class UsageRecord(
    @JvmField val mPackageName: String,
    @JvmField val mClassName: String,
    @JvmField val timeUsed: Int,
    @JvmField val timeStamp: Long,
)
