package app.activity2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Runs when the second source changes. Argument order is kept so the combiner always receives the
 * first source's value first.
 */
class SecondSourceUpdate<T>(private val mediator: MediatorLiveData<T>, private val combiner: (T, T) -> T, private val source: LiveData<T>) : (T) -> Unit {
    override fun invoke(newValue: T) {
        val otherValue = source.value ?: return
        mediator.value = combiner(otherValue, newValue)
    }
}
