/*
 * Wraps a Kotlin function as a LiveData Observer whose identity follows the wrapped function. A
 * fresh wrapper can then stand in for an earlier one when removing it.
 */
package app.activity2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LambdaObserver<T : Any?>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    // Observers wrapping equal functions are treated as the same observer
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Exposes the wrapped function so that equals, called on another wrapper, can compare against
     * it.
     */
    override fun getFunctionDelegate(): Function<*> = function
}
