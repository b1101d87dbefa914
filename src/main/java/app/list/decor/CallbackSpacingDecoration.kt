/*
 * Spacing decoration that hands the choice of which items get offsets to a position predicate
 * supplied by the caller. Both secondary constructors space every position.
 */
package app.list.decor

internal class CallbackSpacingDecoration(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    private val callback: (Int) -> Boolean
) : SpacingDecoration(left, top, right, bottom) {
    constructor(size: Int) : this(size, size, size, size, AcceptAllPositions)

    constructor(horizontal: Int, vertical: Int) :
            this(horizontal, vertical, horizontal, vertical, AcceptAllOffsets)

    override fun isOffsetPosition(position: Int): Boolean = callback(position)

    object Factory {
        // Only the top side is set: create(8, cb) adds 8 px above each item that cb accepts and
        // nothing on other sides.
        fun create(size: Int, callback: (Int) -> Boolean) =
            CallbackSpacingDecoration(0, size, 0, 0, callback)
    }
}
