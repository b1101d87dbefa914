// Stand-in for the Purchasely SDK (io.purchasely:core, subscriptions and paywalls, an outside
// billing service): only the members the app calls. There is no store here, so it answers UNPAID:
// the user has no subscription, no purchase ever comes, no deeplink is handled and no paywall
// loads. Attributes are kept in memory. Only a test may make it answer otherwise, through
// setUserSubscriptionsForTest.
package io.purchasely.ext

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.purchasely.models.PLYError
import io.purchasely.models.PLYPlan
import io.purchasely.models.PLYSubscriptionData
import io.purchasely.views.presentation.PLYPresentationView

object Purchasely {

    private val attributes = mutableMapOf<Any, Any?>()
    private var subscriptions: List<PLYSubscriptionData> = emptyList()
    private val purchases = MutableLiveData<PLYPlan?>()
    private var eventListener: EventListener? = null
    private var uiListener: UIListener? = null

    var readyToOpenDeeplink: Boolean = false

    class Builder(private val context: Context) {
        fun logLevel(logLevel: LogLevel) = this
        fun apiKey(apiKey: String) = this
        fun userId(userId: String?) = this
        fun runningMode(mode: PLYRunningMode) = this
        fun stores(stores: List<Store>) = this
        fun build(): Purchasely = Purchasely
    }

    /** Never configured: there is no store to reach. */
    fun start(onConfigured: ((Boolean, PLYError?) -> Unit)? = null) {
        onConfigured?.invoke(false, null)
    }

    fun synchronize() {}

    fun setEventListener(listener: EventListener?) {
        eventListener = listener
    }

    fun setUiListener(listener: UIListener?) {
        uiListener = listener
    }

    fun setAttribute(attribute: Attribute, value: String) {
        attributes[attribute] = value
    }

    fun setUserAttribute(key: String, value: Boolean) {
        attributes[key] = value
    }

    fun isDeeplinkHandled(deeplink: Uri): Boolean = false

    /** The user's active subscriptions: none. */
    suspend fun userSubscriptions(invalidateCache: Boolean = false): List<PLYSubscriptionData> = subscriptions

    /** The plan of each completed purchase: none ever comes. */
    fun livePurchase(): LiveData<PLYPlan?> = purchases

    /** The paywall cannot load here: an empty view, reported as not loaded. */
    fun presentationViewForPlacement(
        context: Context,
        placementId: String,
        contentId: String? = null,
        onLoaded: ((Boolean) -> Unit)? = null,
        onClose: (() -> Unit)? = null,
        callback: (PLYProductViewResult, PLYPlan?) -> Unit
    ): PLYPresentationView? {
        Handler(Looper.getMainLooper()).post { onLoaded?.invoke(false) }
        return PLYPresentationView(context)
    }

    /** For tests only: the subscriptions userSubscriptions answers with. */
    @VisibleForTesting
    fun setUserSubscriptionsForTest(subscriptions: List<PLYSubscriptionData>) {
        this.subscriptions = subscriptions
    }
}
