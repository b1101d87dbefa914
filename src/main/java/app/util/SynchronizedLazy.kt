/*
 * Builds a value once from the first argument, using double-checked locking; later arguments are
 * ignored.
 */
package app.util

open class SynchronizedLazy<T : Any, A : Any>(
    @JvmField val creator: (A) -> T
) {
    @Volatile
    @JvmField
    var value: T? = null

    operator fun get(arg: A): T = value ?: synchronized(this) {
        value ?: creator(arg).also { value = it }
    }
}
