// Stand-in for the Purchasely SDK (see Purchasely.kt): the option, result and listener types the
// app names.
package io.purchasely.ext

import android.view.View
import io.purchasely.models.PLYError

enum class Attribute { ONESIGNAL_PLAYER_ID, FIREBASE_APP_INSTANCE_ID, ADJUST_ID }

enum class LogLevel { DEBUG, ERROR }

sealed class PLYRunningMode {
    object Full : PLYRunningMode()
}

interface Store

enum class PLYProductViewResult { PURCHASED }

/**
 * This enum has no constants here, so no value of it exists and onView can never be called, unlike
 * the SDK's enum, which lists its view types.
 */
enum class PLYUIViewType

sealed class PLYAlertMessage {
    object InAppSuccess : PLYAlertMessage()
    object InAppSuccessUnauthentified : PLYAlertMessage()
    object InAppRestorationSuccess : PLYAlertMessage()
    class InAppError(val error: PLYError?) : PLYAlertMessage()
    class InAppRestorationError(val error: PLYError?) : PLYAlertMessage()
}

interface UIListener {
    fun onAlert(alert: PLYAlertMessage)
    fun onView(view: View, type: PLYUIViewType)
}

class PLYEvent(val name: String)

interface EventListener {
    fun onEvent(event: PLYEvent)
}
