/*
 * Comparison function for char-keyed map entries, with one shared stateless instance.
 */
package app.allapps

/**
 * Orders map entries with letter keys first, the rest after.
 */
class LetterFirstEntryComparator : (Map.Entry<Char, *>, Map.Entry<Char, *>) -> Int {

    companion object {
        /** Shared instance. */
        val INSTANCE = LetterFirstEntryComparator()
    }

    override fun invoke(o1: Map.Entry<Char, *>, o2: Map.Entry<Char, *>): Int {
        val isFirstLetter = Character.isLetter(o1.key)
        val isSecondLetter = Character.isLetter(o2.key)
        // Two letters, or two non-letters, compare by char code; a letter against a non-letter
        // gives -1 or 1, e.g. 'b' vs '1' gives -1 and '1' vs 'b' gives 1.
        return when {
            isFirstLetter && isSecondLetter -> o1.key.compareTo(o2.key)
            isFirstLetter -> -1
            !isSecondLetter -> o1.key.compareTo(o2.key)
            else -> 1
        }
    }

}
