/*
 * Function object turning any item into its toString text for joining.
 */
package app.weather

internal object ItemToString : (Any) -> String {
    override fun invoke(it: Any) = it.toString()
}
