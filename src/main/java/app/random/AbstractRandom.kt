/*
 * Defines a random-number base class whose nextIntRange builds bounded ints from the subclass's
 * nextBits and nextInt. Its companion, DefaultRandom, is the shared default instance. It delegates
 * every call to one JavaRandomAdapter chosen once by SDK level, and through a serializable holder
 * it deserializes back to itself.
 */
package app.random

import app.platform.PlatformFeatures
import app.random.platform.PlatformRandomSource
import java.io.Serializable

abstract class AbstractRandom() {

    abstract fun nextBits(bitCount: Int): Int
    abstract fun nextInt(): Int
    abstract fun nextLong(): Long
    open fun nextIntRange(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }

        val n = until - from
        // Int.MIN_VALUE means the range is exactly 2^31 wide, as for from = Int.MIN_VALUE and
        // until = 0; it still counts as a power of two here.
        if (n > 0 || n == Int.MIN_VALUE) {
            val r = if ((n and -n) == n) {  // n is a power of 2
                // For n = 8 there are 28 leading zeros, so 3 bits are drawn, giving 0..7; for
                // Int.MIN_VALUE, 31 bits are drawn.
                val bitCount = 31 - n.countLeadingZeroBits()
                nextBits(bitCount)
            } else {
                var bits: Int
                var result: Int
                do {
                    bits = nextInt().ushr(1)
                    result = bits % n
                } while (bits - result + (n - 1) < 0)
                result
            }

            return from + r
        }
        else {
            // n has wrapped negative, so the range holds more than half of all ints; drawing raw
            // ints and rejecting those outside it takes fewer than two tries on average.
            var rnd: Int
            do {
                rnd = nextInt()
            } while (rnd < from || rnd >= until)
            return rnd
        }
    }

    companion object DefaultRandom : AbstractRandom(), Serializable {
        // The platform source is used when the SDK level is unknown or at least 34
        private val implementation: JavaRandomAdapter =
            if (PlatformFeatures.SdkVersion.sdkVersion.let { it == null || it >= 34 }) {
                PlatformRandomSource()
            } else {
                ThreadLocalRandomSource()
            }

        /**
         * Serialization writes the holder instead, and the holder's readResolve hands back this
         * same companion instance.
         */
        private fun writeReplace(): Any = DefaultRandomHolder

        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)
        override fun nextInt(): Int = implementation.nextInt()
        override fun nextLong(): Long = implementation.nextLong()

        override fun nextIntRange(from: Int, until: Int): Int =
            implementation.nextIntRange(from, until)

        fun nextIntUntil(until: Int): Int = implementation.nextIntUntil(until)

        object DefaultRandomHolder : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = DefaultRandom
        }
    }

}
