/*
 * Wraps an OkHttp call as a no-argument function that cancels that call when invoked.
 */
package cpa.tasks

import okhttp3.Call

class CallCancelAction(private val call: Call) : () -> Unit {
    override fun invoke() {
        call.cancel()
    }
}
