package com.prilator.premium.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Base of the screens that offer premium features. [premiumStateFlow] tells them, from onCreate
 * on, whether the user has premium (PremiumCollectionCoroutine); [openPremium] opens the paywall.
 */
abstract class PremiumActivity : AppCompatActivity() {

    enum class PremiumState { GRANTED, DENIED, UNAVAILABLE }

    val viewModel = ViewModelLazy(
        PremiumViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(this)
    )

    /** Emits nothing until the first state is known; a new collector gets the latest. */
    val premiumStateFlow = MutableSharedFlow<PremiumState>(replay = 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { PremiumCollectionCoroutine(this@PremiumActivity)(this) }
    }

    /** Opens the paywall of [placementId], growing out of [view] when one is given. */
    fun openPremium(view: View?, screenName: String, placementId: String, contentId: String) {
        val intent = Intent(this, PaywallActivity::class.java)
            .putExtra("placement_id", placementId)
            .putExtra("content_id", contentId)
            .putExtra("screen_name", screenName)
        val options = view?.let { ActivityOptionsCompat.makeScaleUpAnimation(it, 0, 0, it.width, it.height) }
        startActivity(intent, options?.toBundle())
    }

    companion object {
        /** While true the state is GRANTED, whatever the subscriptions say. */
        val isPremiumFlow = MutableStateFlow(false)
    }
}

/** Opens the paywall of [placementId] from a fragment of a [PremiumActivity]; elsewhere nothing. */
fun Fragment.showPremium(view: View?, screenName: String, placementId: String) {
    (requireActivity() as? PremiumActivity)?.openPremium(view, screenName, placementId, placementId)
}
