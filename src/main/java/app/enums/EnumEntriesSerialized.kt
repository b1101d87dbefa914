/*
 * Serialized form of an enum entry list that keeps only the enum's class and, on deserialization,
 * resolves to what s0.m returns for its constants.
 */
package app.enums

import com.airbnb.epoxy.s0
import java.io.Serializable

class EnumEntriesSerialized<E : Enum<E>>(
    entries: Array<E>
) : Serializable {
    private val enumClass: Class<E> = entries.javaClass.componentType as Class<E>

    private fun readResolve(): Any = s0.m(enumClass.enumConstants)

    private companion object {
        private const val serialVersionUID = 0L
    }
}
