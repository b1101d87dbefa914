/*
 * Plants Timber's debug tree only in debuggable builds and returns the Timber facade; it lists no
 * startup dependencies.
 */
package com.ralvolia.core.common

import android.content.Context
import androidx.annotation.Keep
import androidx.startup.Initializer
import utils.isDebuggable
import timber.log.Timber

@Keep
class TimberTreeInitializer : Initializer<Timber.Tree> {

    override fun create(context: Context): Timber.Tree {
        if (context.isDebuggable) {
            Timber.plant(Timber.DebugTree())
        }
        return Timber
    }

    override fun dependencies() = emptyList<Class<out Initializer<*>>>()

}
