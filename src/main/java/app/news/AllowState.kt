package app.news

/**
 * What the user chose for a news source. It is stored under the constant's name (see NewsDaoImpl),
 * so the names must not change; a source with no stored state counts as [ALLOWED].
 */
enum class AllowState {
    ALLOWED,
    BLOCKED,
    FOLLOWED,
}
