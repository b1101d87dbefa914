/*
 * Maps string-keyed attributes onto Purchasely attributes. Three known keys map to fixed Attribute
 * constants, and any other key is looked up by its Attribute enum name, so callers pass only plain
 * strings.
 */
package com.prilator.premium

import androidx.annotation.Keep
import io.purchasely.ext.Attribute
import io.purchasely.ext.Purchasely
import logging.Logger2

@Keep
object Billing {
    const val ATTRIBUTION_ID = "attribution_id"
    const val PUSH_SUBSCRIPTION_ID = "push_subscription_id"
    const val APP_INSTANCE_ID = "app_instance_id"

    fun setAttr(attr: String, value: String) {
        Logger2.info("setAttribute: attr=$attr, value=$value")
        when (attr) {
            PUSH_SUBSCRIPTION_ID -> {
                Purchasely.setAttribute(Attribute.ONESIGNAL_PLAYER_ID, value)
            }
            APP_INSTANCE_ID -> {
                Purchasely.setAttribute(Attribute.FIREBASE_APP_INSTANCE_ID, value)
            }
            ATTRIBUTION_ID -> {
                Purchasely.setAttribute(Attribute.ADJUST_ID, value)
            }
            else -> {
                // try to use the Attribute class to inform data.
                runCatching { Attribute.valueOf(attr) }
                    .onFailure {
                        // An unknown name makes valueOf throw. The failure is only logged,
                        // getOrNull then yields null, and no attribute is set.
                        Logger2.warningWithCause(it, "setAttribute: unrecognized attr, $attr")
                    }
                    .getOrNull()?.let {
                        Purchasely.setAttribute(it, value)
                    }
            }
        }
    }
}
