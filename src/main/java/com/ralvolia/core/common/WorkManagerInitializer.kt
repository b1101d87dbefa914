/*
 * Initializes WorkManager through App Startup with a custom configuration: INFO logging when the
 * app is debuggable and ERROR otherwise, with workers built by the Hilt worker factory taken from
 * the application's entry point. It declares ProcessLifecycleInitializer as a dependency so that
 * one runs first.
 */
package com.ralvolia.core.common

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.hilt.android.EntryPointAccessors
import utils.isDebuggable

@Keep
class WorkManagerInitializer : Initializer<WorkManager> {
    override fun create(context: Context): WorkManager {
        val config = Configuration.Builder()
            .setMinimumLoggingLevel(if (context.applicationContext.isDebuggable) Log.INFO else Log.ERROR)
            .setWorkerFactory(EntryPointAccessors.fromApplication(context.applicationContext, WorkerFactoryProvider::class.java).getWorkerFactory())
            .build()

        // initialize must come before getInstance here, and calling it a second time in one
        // process throws.
        WorkManager.initialize(context.applicationContext, config)
        return WorkManager.getInstance(context.applicationContext)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(ProcessLifecycleInitializer::class.java)

    interface WorkerFactoryProvider {
        fun getWorkerFactory(): HiltWorkerFactory
    }
}
