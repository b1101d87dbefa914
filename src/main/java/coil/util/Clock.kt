package coil.util

/**
 * Milliseconds since the epoch; this follows the system clock, so it can jump.
 */
object Clock {

    /** The function used to get system's current time. */
    @JvmField
    val currentTimeMillisFunction: () -> Long = System::currentTimeMillis
}
