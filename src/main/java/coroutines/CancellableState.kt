/*
 * Keeps a cancellable result state in one volatile field, changed only by compare-and-set through
 * a shared field updater, so concurrent callers proceed without locks. cancel swaps any
 * non-completed state for the cancelled marker, while resumeState grows the recorded results and
 * returns a status code.
 */
package coroutines

import am.v_2
import app.intent.h1_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import pi.a0_2
import ti.f
import vl.h
import vl.j
import vl.j2

class CancellableState<R> : h(), ResumableState, j2 {
    @Volatile
    private var state: Any? = null

    override fun getContext(): f? = null

    override fun invoke(cause: Throwable?) {
        cancel(cause)
    }

    override fun onCancellation(v: v_2<*>, index: Int) {}

    override fun tryResume(result: Any?, idempotent: Any?): Boolean = resumeState(result) == 0

    override fun cancel(cause: Throwable?) {
        // A failed compare-and-set means another thread changed the state, so the loop re-reads
        // it; a completed state is left as it is.
        while (true) {
            val s = stateUpdater.get(this)
            if (s === DensityUtils.COMPLETED) return
            if (stateUpdater.compareAndSet(this, s, DensityUtils.CANCELLED)) return
        }
    }

    /**
     * Adds [result] to the recorded state. Returns 1 once it is recorded,
     * 2 when cancelled and 3 when already completed or closed.
     */
    fun resumeState(result: Any?): Int {
        while (true) {
            val s = stateUpdater.get(this)
            // While the state holds a j instance, the loop keeps re-reading without returning,
            // waiting for another thread to replace it.
            if (s is j<*>) continue
            if (s == DensityUtils.COMPLETED || s is CancellableState<*>.Closed) return 3
            if (s == DensityUtils.CANCELLED) return 2
            if (s == DensityUtils.INITIAL) {
                val list = h1_2.m(result)
                var updated = false
                // The inner loop retries only while the field still holds s. Once another writer
                // changes it, control falls to the outer loop, which re-classifies the new state;
                // a CANCELLED state, for example, then yields 2.
                do {
                    if (stateUpdater.compareAndSet(this, s, list)) {
                        updated = true
                        break
                    }
                } while (stateUpdater.get(this) === s)
                if (updated) return 1
                continue
            }
            if (s !is List<*>) throw IllegalStateException("Unexpected state: $s")
            val list = a0_2.x0(result, s)
            var updated = false
            do {
                if (stateUpdater.compareAndSet(this, s, list)) {
                    updated = true
                    break
                }
            } while (stateUpdater.get(this) === s)
            if (updated) return 1
        }
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<CancellableState<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
            CancellableState::class.java, Any::class.java, "state")
    }

    /**
     * Any Closed instance found in the state is terminal for resumeState, just like COMPLETED.
     */
    inner class Closed
}
