/*
 * Supplies an activity's default ViewModel creation extras as a function object, reading them
 * again on each call.
 */
package com.prilator.premium.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
