/*
 * Sorting section entries puts letter keys first in character-code order, uppercase before
 * lowercase, then the non-letter keys in no fixed order.
 */
package app.allapps

import org.junit.Assert.assertEquals
import org.junit.Test

class SectionOrderTest {

    @Test
    fun letterSectionsComeFirstInCharacterOrder() {
        val sections = mapOf('#' to 1, 'b' to 2, 'B' to 3, 'A' to 4, '1' to 5).entries
        val ordered = sections.sortedWith(FunctionComparator(LetterFirstEntryComparator.INSTANCE)).map { it.key }

        assertEquals(listOf('A', 'B', 'b'), ordered.take(3))
        assertEquals(setOf('#', '1'), ordered.drop(3).toSet())
    }
}
