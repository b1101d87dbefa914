/*
 * Starts Purchasely at app startup through the androidx.startup Initializer contract. create
 * returns the Purchasely object at once, while a coroutine on the process lifecycle scope does the
 * setup. That coroutine reads the API key and loads the analytics user id and app instance id on
 * the IO dispatcher. It then sets the instance id attribute, builds and starts the SDK, and
 * installs the event listener. An empty API key resource stops all of this setup.
 */
package com.prilator.premium

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.startup.Initializer
import billing.PurchaselyEventListener
import com.ralvolia.core.analytics.analytics
import com.ralvolia.core.common.TimberTreeInitializer
import com.ralvolia.core.common.WorkManagerInitializer
import io.purchasely.ext.Attribute
import io.purchasely.ext.LogLevel
import io.purchasely.ext.PLYRunningMode
import io.purchasely.ext.Purchasely
import io.purchasely.google.GoogleStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import utils.isDebuggable

@Keep
class BillingInitializer : Initializer<Purchasely> {
    override fun create(context: Context): Purchasely {
        Logger2.info("create: ")

        // Because this work runs asynchronously, code that uses the returned Purchasely may run
        // before build and start have completed.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val apiKey = context.getString(R.string.purchasely_api_key)
            if (apiKey.isEmpty()) {
                Logger2.warning("create: Purchasely API key is empty")
                return@launch
            }

            // get the user id of the user to initialize the libraries for the proper user.
            val userId = withContext(Dispatchers.IO) {
                context.analytics.getString("user_id", null)
            }

            val instanceId = withContext(Dispatchers.IO) {
                context.analytics.fetchAppInstanceId()
            }

            Logger2.info("invoke: updating app instance id, $instanceId")
            if (instanceId != null) {
                // This attribute is set before Builder.build runs; a null instance id leaves it
                // unset.
                Purchasely.setAttribute(Attribute.FIREBASE_APP_INSTANCE_ID, instanceId)
            }

            Logger2.info("create: initializing Purchasely, user_id=$userId")
            Purchasely.Builder(context)
                .logLevel(if (context.isDebuggable) LogLevel.DEBUG else LogLevel.ERROR)
                .apiKey(apiKey)
                .userId(userId)
                .runningMode(PLYRunningMode.Full)
                .stores(listOf(GoogleStore()))
                .build()

            Purchasely.start { isConfigured, error ->
                Logger2.info("create: Purchasely initialization complete, configured=$isConfigured")
                if (error != null) {
                    Logger2.error(error, "create: Purchasely initialization error")
                }
                // These run inside the start callback whether configuration succeeded or reported
                // an error.
                Purchasely.readyToOpenDeeplink = true
                Purchasely.synchronize()
            }
            Purchasely.setEventListener(PurchaselyEventListener(context))
        }

        return Purchasely
    }

    /**
     * The startup library runs the Timber and WorkManager initializers before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            TimberTreeInitializer::class.java,
            WorkManagerInitializer::class.java
        )
    }
}
