/*
 * Writes the error's message into a parameter map, or empty when null.
 */
package app.search

class ErrorEventLogger(val error: Throwable) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(ap: MutableMap<String, Any?>) {
        ap["error_message"] = error.message ?: ""
    }
}
