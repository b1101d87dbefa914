package logging

import timber.log.Timber

/**
 * The app's logger. Every call form the code uses goes to Timber, which logs only where a tree
 * is planted (TimberTreeInitializer plants one in debuggable builds). The tagged forms set the
 * Timber tag; the others leave it to the planted tree.
 */
object Logger2 {

    /** The same logger, under the names the callers reach it by. */
    @JvmField val holder: Logger2 = this
    @JvmField val logger: Logger2 = this
    @JvmField val instance: Logger2 = this
    @JvmField val appLogger: Logger2 = this
    @JvmField val log: Logger2 = this
    @JvmField val shared: Logger2 = this
    @JvmField val logHolder: Logger2 = this

    @JvmStatic fun log(message: String) = Timber.d(message)
    @JvmStatic fun logd(message: String) = Timber.d(message)
    @JvmStatic fun logMessage(message: String) = Timber.d(message)
    @JvmStatic fun d(message: String) = Timber.d(message)
    @JvmStatic fun debug(message: String) = Timber.d(message)
    @JvmStatic fun i(message: String) = Timber.i(message)
    @JvmStatic fun info(message: String) = Timber.i(message)
    @JvmStatic fun warn(message: String) = Timber.w(message)
    @JvmStatic fun warning(message: String) = Timber.w(message)
    @JvmStatic fun error(message: String) = Timber.e(message)
    @JvmStatic fun logError(message: String) = Timber.e(message)

    @JvmStatic fun debugLog(message: String, value: Any?) = Timber.d("%s [%s]", message, value)

    @JvmStatic fun e(t: Throwable?, message: String) = Timber.e(t, message)
    @JvmStatic fun error(t: Throwable?, message: String) = Timber.e(t, message)
    @JvmStatic fun logException(t: Throwable?, message: String) = Timber.e(t, message)
    @JvmStatic fun logError(t: Throwable?, message: String = "") = Timber.e(t, message)
    @JvmStatic fun warn(t: Throwable?, message: String) = Timber.w(t, message)
    @JvmStatic fun warningWithCause(t: Throwable?, message: String) = Timber.w(t, message)
    @JvmStatic fun logWarning(t: Throwable?, message: String) = Timber.w(t, message)

    /** Callers name the next line's tag by the calling class; Timber's debug tree does the same. */
    @JvmStatic fun prepare() = Unit

    @JvmStatic fun d(tag: String, message: String) = Timber.tag(tag).d(message)
    @JvmStatic fun debug(tag: String, message: String) = Timber.tag(tag).d(message)
    @JvmStatic fun warn(tag: String, message: String) = Timber.tag(tag).w(message)
    @JvmStatic fun e(tag: String, message: String) = Timber.tag(tag).e(message)
    @JvmStatic fun error(tag: String, message: String) = Timber.tag(tag).e(message)
    @JvmStatic fun f(tag: String, message: String?, t: Throwable?) = Timber.tag(tag).wtf(t, message)
    @JvmStatic fun logException(tag: String, message: String?, t: Throwable?) = Timber.tag(tag).e(t, message)
}
