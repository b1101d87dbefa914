/*
 * Function object that renders any element as its toString text.
 */
package app.weather

internal object ElementToString : (Any) -> String {
    override fun invoke(it: Any) = it.toString()
}
