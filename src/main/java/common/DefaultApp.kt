package common

import android.content.Context
import app.launcher.findDefaultHome

/**
 * True when this app is the device's default home screen.
 */
val Context.isDefaultApp: Boolean
    get() = findDefaultHome() != null
