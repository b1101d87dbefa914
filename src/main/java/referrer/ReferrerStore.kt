package referrer

import android.app.Application
import app.referrer.AdjustReferrerService
import app.referrer.attributionCoroutine
import com.adjust.sdk.AdjustAttribution
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The install attribution as Adjust reports it: collecting the flow starts Adjust for the user id,
 * and every attribution Adjust reports is emitted.
 */
class ReferrerStore(private val application: Application) {

    fun attributionChanges(userId: String?): Flow<AdjustAttribution> = callbackFlow {
        attributionCoroutine(AdjustReferrerService(application), userId.orEmpty())
    }
}
