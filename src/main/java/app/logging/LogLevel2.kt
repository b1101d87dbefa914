/*
 * Log levels ordered from NONE to VERBOSE. fromInt looks a level up by ordinal, so fromInt(2) is
 * ERROR and an index outside 0 to 6 throws.
 */
package app.logging

enum class LogLevel2 {
    NONE,
    FATAL,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE;

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = values()[value]
    }
}
