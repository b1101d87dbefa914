package app.channels

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the channel is closed, then runs block (also when cancelled or failing).
public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    
    // Only the producer's own coroutine may wait here; its context Job must be this scope.
    check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        // Runs in finally, so block executes on cancellation too.
        block.invoke()
    }
}
