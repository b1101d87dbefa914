/*
 * LiveData helpers. mergeSources feeds two sources into one MediatorLiveData through wrapped
 * update callbacks, and observeOnce hands only the first delivered value to an observer.
 */
package app.activity2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <A, B, R> LiveData<A>.mergeSources(source: LiveData<B>, onMerge: (A, B) -> R): MediatorLiveData<R> {
    val mediator = MediatorLiveData<R>()
    // Each callback reads the other source's current value. For that reason the mediator stays
    // unset until both sources have held a non-null value.
    mediator.addSource(this, LambdaObserver(FirstSourceUpdate(mediator, onMerge, source)))
    mediator.addSource(source, LambdaObserver(SecondSourceUpdate(mediator, onMerge, this)))
    return mediator
}

fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: Observer<T>) {
    val wrapperObserver = LambdaObserver(object : (T) -> Unit {
        override fun invoke(newValue: T) {
            // Only this wrapper goes: LambdaObserver equals any wrapper of the same function.
            removeObserver(LambdaObserver(this))
            // The wrapper is removed before forwarding, so a value set from inside onChanged is
            // not delivered again.
            observer.onChanged(newValue)
        }
    })
    observe(owner, wrapperObserver)
}

/** The LiveData helpers reached as LiveDataExt.x(...). */
object LiveDataExt {
    @JvmStatic
    fun <A, B, R> mergeSources(first: LiveData<A>, second: LiveData<B>, onMerge: (A, B) -> R): MediatorLiveData<R> =
        first.mergeSources(second, onMerge)
}
