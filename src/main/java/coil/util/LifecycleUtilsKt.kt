/*
 * Suspends a coroutine until a Lifecycle reaches STARTED. It registers a one-shot observer whose
 * onStart resumes the continuation, and removes that observer in finally, whether the wait resumes
 * normally or is cancelled.
 */
package coil.util

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspend until [Lifecycle.State.STARTED] state is reached.
 */
@MainThread
suspend inline fun Lifecycle.awaitStarted() {
    // STARTED or RESUMED returns at once without suspending.
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return

    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            observer = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    continuation.resume(Unit)
                }
            }

            addObserver(observer!!)
        }
    } finally {
        observer?.let(::removeObserver)
    }
}
