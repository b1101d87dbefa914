/*
 * Lets an activity ask to become the default home app, or check whether it already is. On Android
 * Q and later it uses the RoleManager home role. Below Q it falls back to plain home intents and
 * findDefaultHome. The role manager is fetched once when the object is built and stays null below
 * Q, and each method branches on that.
 */
package app.home

import android.annotation.SuppressLint
import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.intent.flags.addClearTaskFlags
import app.launcher.currentHomeState
import app.launcher.findDefaultHome
import prefs.prefs
import com.ralvolia.core.analytics.getAnalytics
import app.activity2.toSnakeCase

@SuppressLint("NewApi")
class HomeRoleManager(
    context: Activity
) {
    private val context: Context = context
    /**
     * The SDK check here keeps the Q-only role service call from running on older devices.
     */
    private val roleManager: RoleManager? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        context.getSystemService(Context.ROLE_SERVICE) as RoleManager
    } else null

    fun createHomeIntent(useSettings: Boolean): Intent {
        // The settings route also logs a leaving_app analytics event before the intent is
        // returned.
        return if (useSettings) {
            Intent(Settings.ACTION_HOME_SETTINGS).apply {
                addClearTaskFlags()
                context.getAnalytics().logEvent("leaving_app") {
                    put("reason", "home_settings")
                    // Screen name without the "Eet" prefix and "Activity" suffix
                    put("start_from", context::class.java.simpleName.removePrefix("Eet").removeSuffix("Activity").toSnakeCase())
                }
            }
        } else {
            // Below Q, where roleManager is null, a plain main/home intent is returned instead of
            // a role request.
            roleManager?.createRequestRoleIntent(RoleManager.ROLE_HOME)
                ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        }
    }

    /**
     * Below Q there is no role to request, so the role counts as available.
     */
    fun isRoleAvailable(): Boolean = roleManager?.isRoleAvailable(RoleManager.ROLE_HOME) ?: true
    /**
     * Below Q this counts as default home whenever findDefaultHome returns a non-null value.
     */
    fun isDefaultHome(): Boolean = roleManager?.isRoleHeld(RoleManager.ROLE_HOME) ?: (context.findDefaultHome() != null)

    fun saveHomeState() {
        // The current home state is stored under sad.last_state as its string form.
        context.prefs.putString("sad.last_state", context.currentHomeState().toString())
    }
}
