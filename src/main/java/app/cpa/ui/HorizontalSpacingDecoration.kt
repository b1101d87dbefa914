/*
 * Left-only spacing decoration that skips position 0, so the first item stays flush.
 */
package app.cpa.ui

import app.list.decor.SpacingDecoration

class HorizontalSpacingDecoration(
    spacingLeft: Int,
) : SpacingDecoration(spacingLeft, 0, 0, 0) {
    override fun isOffsetPosition(position: Int): Boolean {
        return position > 0
    }
}
