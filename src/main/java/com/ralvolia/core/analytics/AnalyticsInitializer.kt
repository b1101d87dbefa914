/*
 * Lets androidx.startup create Analytics at app start by calling the companion get with the given
 * context, after no other initializers.
 */
package com.ralvolia.core.analytics

import android.content.Context
import androidx.annotation.Keep
import androidx.startup.Initializer

@Keep
class AnalyticsInitializer : Initializer<Analytics> {
    override fun create(context: Context): Analytics {
        return Analytics.get(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()

}
