/*
 * Binds a fixed nullable string to a callback, making a no-argument action.
 */
package app.allapps

class InvokeCallbackAction(private val callback: (String?) -> Unit, val value: String?) : () -> Unit {

    override fun invoke() {
        callback(value)
    }

}
