/*
 * Handles each new value of the first source in a merge by combining it with the second source's
 * current value.
 */
package app.activity2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class FirstSourceUpdate<A, B, R>(private val mediator: MediatorLiveData<R>, private val combiner: (A, B) -> R, private val source: LiveData<B>) : (A) -> Unit {
    override fun invoke(newValue: A) {
        // Nothing is published while the other source is null.
        val otherValue = source.value ?: return
        mediator.value = combiner(newValue, otherValue)
    }
}
