package app.model.visibility

abstract class Visibility(
    val name: String,
    val isPublic: Boolean,
) {

    open fun normalize(): Visibility = this

    /**
     * Difference between the levels of this and [visibility], or null when either has no level
     * or both levels are equal.
     */
    open fun compareLevel(visibility: Visibility): Int? {
        // Identity returns 0, even for a visibility with no level.
        if (this === visibility) return 0
        val levels = VisibilityLevels.levels
        val thisLevel = levels[this]
        val otherLevel = levels[visibility]
        return if (thisLevel != null && otherLevel != null && thisLevel != otherLevel) {
            // For example, levels 3 and 1 give 2, while 1 and 3 give -2.
            thisLevel - otherLevel
        } else {
            null
        }
    }

    open fun displayName(): String = name

    /**
     * Final, so subclasses change the text only through displayName.
     */
    final override fun toString(): String = displayName()
}
