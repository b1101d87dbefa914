/*
 * Lets a plain function act as a LiveData Observer, forwarding each value.
 */
package easy.launcher.weather

import androidx.lifecycle.Observer

internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>{
    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
