/*
 * Wraps a lambda as a function object that runs it when invoked.
 */
package easy.launcher.allapps.view

class CallbackRunner(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
