/*
 * True when the configuration's night bits say night mode, the exact opposite of
 * ContextUtils.isLightTheme.
 */
package utils

import android.content.Context
import android.content.res.Configuration

fun Context.isDarkModeEnabled(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
