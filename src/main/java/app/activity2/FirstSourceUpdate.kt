package app.activity2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Runs when the first source changes. It emits nothing until the other source has a value, and the
 * new value goes in as the combiner's first argument.
 */
class FirstSourceUpdate<T>(private val mediator: MediatorLiveData<T>, private val combiner: (T, T) -> T, private val source: LiveData<T>) : (T) -> Unit {
    override fun invoke(newValue: T) {
        val otherValue = source.value ?: return
        mediator.value = combiner(newValue, otherValue)
    }
}
