/*
 * Read-only list over an enum entries array whose lookups use each element's ordinal as its index,
 * and which is written to streams as EnumEntriesSerialized.
 */
package app.enums

import java.io.Serializable

class EnumEntryList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    /**
     * Membership uses the element's ordinal as a slot and compares by identity, so no scan of the
     * array is needed.
     */
    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) === element

    override fun indexOf(element: T): Int {
        val index = element.ordinal
        // Gives -1 if the ordinal falls outside the array or that slot holds a different object.
        return if (entries.getOrNull(index) === element) index else -1
    }

    /**
     * An entry can only be found at its ordinal, so the first and last index are the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    private fun writeReplace(): Any = EnumEntriesSerialized(entries)
}
