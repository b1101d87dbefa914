package app.request

/**
 * A collection of values keyed by their class.
 */
data class Tags(
        val tags: Map<Class<*>, Any>
) {

    companion object {
        /**
         * This exposes the shared empty instance as a static field for Java callers.
         */
        @JvmField
        val EMPTY = Tags(emptyMap())
    }
}
