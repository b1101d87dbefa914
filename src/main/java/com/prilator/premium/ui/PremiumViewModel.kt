/*
 * Derives the premium state each time the live purchase value changes. The purchase itself only
 * triggers a recheck and is logged. The state comes from a config flag and from Purchasely's
 * current subscriptions.
 */
package com.prilator.premium.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.prilator.premium.R
import com.prilator.premium.ui.PremiumActivity.PremiumState
import io.purchasely.ext.Purchasely
import io.purchasely.models.PLYPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import logging.Logger

class PremiumViewModel(application: Application) : AndroidViewModel(application) {

    val livePurchase = MutableStateFlow<PLYPlan?>(null)

    /**
     * The flow starts with null, so each collector gets a state at once, before any purchase.
     */
    val premiumStateFlow: Flow<PremiumState> = livePurchase.map {
        Logger.info("premiumStateFlow: livePurchase=$it")
        when {
            // The config flag is checked first, so with it off even a subscriber gets UNAVAILABLE;
            // otherwise any subscription grants premium.
            !getApplication<Application>().resources.getBoolean(R.bool.config_premium_subscription_available) -> PremiumState.UNAVAILABLE
            Purchasely.userSubscriptions().isNotEmpty() -> PremiumState.GRANTED
            else -> PremiumState.DENIED
        }
    }
}
