/*
 * Shows a Purchasely placement presentation in a full-screen container, logs analytics about
 * whether it appeared and about purchases, and answers billing alerts with toasts. onCreate first
 * sets a canceled result and exits early for a deeplink that Purchasely handles. Otherwise it
 * reads the intent extras, builds a FrameLayout and adds the presentation view to it. Three
 * callbacks passed to presentationViewForPlacement handle the load outcome, the finishing path
 * that reports RESULT_OK, and purchase results, while a UIListener set on Purchasely handles
 * alerts. onDestroy removes that listener and the container's views, so the listener lasts only as
 * long as this activity.
 */
package com.prilator.premium.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ralvolia.core.analytics.getAnalytics
import com.prilator.premium.R
import io.purchasely.ext.PLYAlertMessage
import io.purchasely.ext.PLYProductViewResult
import io.purchasely.ext.PLYUIViewType
import io.purchasely.ext.Purchasely
import io.purchasely.ext.UIListener
import io.purchasely.models.PLYError
import io.purchasely.views.presentation.PLYPresentationView
import logging.Logger
import utils.isDarkModeEnabled
import utils.showToast

class PaywallActivity : AppCompatActivity() {

    private var container: FrameLayout? = null
    private var presentationView: PLYPresentationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The result starts as canceled, so every exit except the second presentation callback
        // reports cancellation to the caller.
        setResult(Activity.RESULT_CANCELED)

        // When Purchasely accepts the intent's data URI as its own deeplink, the activity closes
        // at once without building any UI.
        if (intent.data != null && Purchasely.isDeeplinkHandled(intent.data!!)) {
            finish()
            return
        }

        // Missing extras fall back to DEFAULT for placement and content and to an empty screen
        // name, and these values go into every analytics event below.
        val placementId = intent?.getStringExtra("placement_id") ?: "DEFAULT"
        val contentId = intent?.getStringExtra("content_id") ?: "DEFAULT"
        val screenName = intent?.getStringExtra("screen_name") ?: ""

        Purchasely.setUserAttribute("DARK_MODE", !isDarkModeEnabled())

        container = FrameLayout(this).apply {
            fitsSystemWindows = true
        }
        setContentView(container)

        // These are shared parameters for the shown, not-shown and purchase events.
        val eventParams = mapOf(
            "placement_id" to placementId,
            "content_id" to contentId,
            "screen_name" to screenName
        )
        Logger.info("onCreate: placementId=$placementId, contentId=$contentId, screenName=$screenName")

        presentationView = Purchasely.presentationViewForPlacement(
            this,
            placementId,
            contentId,
            { isLoaded: Boolean ->
                Logger.info("onPresentationLoaded: isLoaded=$isLoaded, presentationView=$presentationView")
                if (isLoaded) {
                    getAnalytics().logEvent("premium_offer_shown", eventParams)
                } else {
                    // On a failed load the activity logs the miss, shows a generic error toast and
                    // closes with the result still canceled.
                    getAnalytics().logEvent("premium_offer_not_shown", eventParams)
                    showToast(R.string.toast_an_error_occurred)
                    finish()
                }
            },
            {
                // This is the only place the result becomes RESULT_OK, and it is set before
                // finishing so the caller receives it.
                setResult(Activity.RESULT_OK)
                supportFinishAfterTransition()
            },
            { result, plan ->
                if (result == PLYProductViewResult.PURCHASED) {
                    // Plan fields become strings, for example {price=4.99} becomes {price="4.99"},
                    // and a null plan gives an empty map; because map plus keeps the right-hand
                    // value, plan keys override the event params and result.
                    val planParams = plan?.toMap()?.mapValues { (_, value) -> value.toString() }.orEmpty()
                    val params = mapOf("result" to result.name) + eventParams + planParams
                    getAnalytics().logEvent("purchase_result", params)
                }
            }
        )?.apply {
            fitsSystemWindows = true
        }
        container?.addView(presentationView)

        Purchasely.setUiListener(object : UIListener {
            override fun onAlert(alert: PLYAlertMessage) {
                when {
                    // Success with or without authentication shows the success toast and closes
                    // without changing the canceled result.
                    alert == PLYAlertMessage.InAppSuccess || alert == PLYAlertMessage.InAppSuccessUnauthentified -> {
                        Logger.info("onAlert: billing success")
                        showToast(R.string.premium_toast_purchase_successful)
                        finish()
                    }

                    alert is PLYAlertMessage.InAppError -> {
                        Logger.error(alert.error, "onAlert: billing error, ${alert.error?.message}")
                        // A NoProductsToRestore error arrives here as a purchase error and gets
                        // the restore-failure message; both purchase-error branches leave the
                        // screen open.
                        if (alert.error is PLYError.NoProductsToRestore) {
                            showToast(R.string.premium_toast_restore_purchases_failure)
                        } else {
                            showToast(R.string.premium_toast_purchase_failed)
                        }
                    }

                    alert == PLYAlertMessage.InAppRestorationSuccess -> {
                        Logger.info("onAlert: restore success")
                        showToast(R.string.premium_toast_restore_purchases_success)
                        finish()
                    }

                    // A restore error closes the screen, unlike a purchase error.
                    alert is PLYAlertMessage.InAppRestorationError -> {
                        Logger.error(alert.error, "onAlert: restore error, ${alert.error?.message}")
                        showToast(R.string.toast_an_error_occurred)
                        finish()
                    }
                }
            }

            override fun onView(view: View, type: PLYUIViewType) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The anonymous listener captures this activity, so clearing it stops Purchasely from
        // keeping a destroyed activity.
        Purchasely.setUiListener(null)
        container?.removeAllViews()
    }
}
