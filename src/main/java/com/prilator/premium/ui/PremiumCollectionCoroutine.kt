/*
 * Starts two collectors in the given scope that keep the activity's premium state current. The
 * first combines the view model's computed state with the activity's isPremiumFlow; a true flag
 * forces GRANTED. It records the result as the is_premium user property and re-emits it on the
 * activity's premiumStateFlow. The second feeds each Purchasely live purchase into the view model,
 * which triggers a new state.
 */
package com.prilator.premium.ui

import androidx.lifecycle.asFlow
import com.ralvolia.core.analytics.getAnalytics
import com.ralvolia.core.analytics.setUserProperty2
import com.prilator.premium.ui.PremiumActivity.PremiumState
import io.purchasely.ext.Purchasely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import logging.Logger

class PremiumCollectionCoroutine(private val activity: PremiumActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The value is read once per call, and both collectors share this instance.
        val viewModel = activity.viewModel.value

        scope.launch { combine(
            viewModel.premiumStateFlow,
            PremiumActivity.isPremiumFlow
        ) { premiumState, isPremium ->
            if (isPremium) PremiumState.GRANTED else premiumState
        }.collect { premiumState ->
            Logger.info("onPremiumStateChanged: premiumState=$premiumState")
            activity.getAnalytics().apply {
                when (premiumState) {
                    PremiumState.GRANTED -> setUserProperty2("is_premium", "true")
                    PremiumState.DENIED -> setUserProperty2("is_premium", "false")
                    PremiumState.UNAVAILABLE -> setUserProperty2("is_premium", null)
                }

            }
            // Each state is emitted after its user property is set, so anything observing the
            // activity sees a state that analytics already has.
            activity.premiumStateFlow.emit(premiumState)
        } }

        scope.launch { Purchasely.livePurchase().asFlow().collect { purchase ->
            Logger.info("onPurchaseComplete: purchase=$purchase")
            viewModel.livePurchase.value = purchase
        } }
    }
}
