/*
 * Handles each new value of the second source in a merge: combines the first source's current
 * value with it, keeping the (first, second) argument order.
 */
package app.activity2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class SecondSourceUpdate<A, B, R>(private val mediator: MediatorLiveData<R>, private val combiner: (A, B) -> R, private val source: LiveData<A>) : (B) -> Unit {
    override fun invoke(newValue: B) {
        val otherValue = source.value ?: return
        mediator.value = combiner(otherValue, newValue)
    }
}
