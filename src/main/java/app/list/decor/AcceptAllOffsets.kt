/*
 * A position predicate that accepts every value, so every item gets spacing.
 */
package app.list.decor

internal object AcceptAllOffsets : (Int) -> Boolean {
    override fun invoke(position: Int): Boolean = true
}
