/*
 * Returns the text after the last dot, for example "x.y.NAME" gives "NAME", or the whole string
 * when it has no dot.
 */
package app.welcome.hilt

object ShortNameMapper : (String) -> String {
    override fun invoke(it: String) = it.substringAfterLast('.')
}
