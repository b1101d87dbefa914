/*
 * Handles a view click by kind: 0 hands target, the host activity, payload and the view to d.x,
 * and any other kind runs the IME promo click on target. That path records and logs the click,
 * then opens the system input-method settings through start. Message 1 is posted to imeHandler
 * only if that launch does not throw.
 */
package com.applovin.impl.adview.activity.b

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.android.inputmethod.latin.R
import com.applovin.impl.sdk.n
import com.ralvolia.core.analytics.Analytics
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import easy.launcher.ime.promo.ImePromoActivity
import tracking.ImePromoTracker
import util.toast

class ActivityClickListener(val target: Any, val hostActivity: Any, val kind: Int, val payload: Any)
    : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                d.x(target as d, hostActivity as Activity, payload as n, view)
            }
            else -> {
                (target as ImePromoActivity).apply {
                    @Suppress("UNCHECKED_CAST")
                    val eventParams = payload as Map<String, String>
                    ImePromoTracker.onPromoClicked(this)
                    Analytics.from(this).logEvent("click", ImePromoActivity.Step1EventBuilder(eventParams))
                    // runCatching catches any Throwable from the launch or the delayed message and
                    // shows a toast instead, so a missing settings activity does not crash the
                    // click.
                    runCatching {
                        start(
                            this,
                            Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addCategory(
                                Intent.CATEGORY_DEFAULT
                            )
                        )
                        imeHandler.value.apply {
                            sendMessageDelayed(obtainMessage(1), 200)
                        }
                    }.onFailure {
                        toast(R.string.toast_activity_not_found)
                    }
                }
            }
        }
    }

    companion object {
        // Starts the activity through the SafeDK brand-safety wrapper.
        @JvmStatic
        fun start(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns after the log line, so it is neither passed to detectAdClick
            // nor started.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "com.applovin")
            context.startActivity(intent)
        }
    }
}
