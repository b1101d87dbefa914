/*
 * Supplies JavaRandomAdapter with whatever Random implStorage.get() returns on each call.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : JavaRandomAdapter() {

    val implStorage = ImplStorage()

    override fun javaRandom(): Random = implStorage.get()
}
