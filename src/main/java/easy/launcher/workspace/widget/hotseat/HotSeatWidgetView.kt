/*
 * Shows a hot-seat row of six buttons and holds the shared launch path their actions use. Init
 * registers the view as a lifecycle observer of the navigator and inflates the binding. It then
 * wires slotOne to the all-apps screen and each other slot to an action listener that receives
 * this view. launchHotSeatApp first logs a click. It then tries the preferred package's launch
 * intent, and if that fails it queries the activities that handle the intent. With none it offers
 * a market search, with several it asks the user to choose, and with one it starts that one. Every
 * start uses clear-task flags, the view's screen bounds and a clip-reveal animation.
 */
package easy.launcher.workspace.widget.hotseat

import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import com.ralvolia.core.R
import com.ralvolia.core.analytics.getAnalytics
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.activity2.ActivityStarter
import app.activity2.getScreenBounds
import app.databinding.AbstractHotSeatBinding
import app.intent.flags.addClearTaskFlags
import app.launcher.AppResolver
import packages.PackageVerifier
import app.packages.PackageQueries
import resolving.resolveLaunchIntent
import easy.launcher.Launcher
import hotseat.actions.BrowserClickListener
import hotseat.actions.ContactsClickListener
import hotseat.actions.DialPhoneClickListener
import hotseat.actions.EmailClickListener
import hotseat.actions.MarketSearchClickListener
import hotseat.actions.MessagesClickListener

class HotSeatWidgetView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs), DefaultLifecycleObserver {

    companion object {
        fun launchHotSeatApp(
            context: Context,
            view: View,
            appPackage: String,
            category: String,
            intent: Intent
        ) {
            context.getAnalytics().logEvent("click") {
                put("item_category", category)
                put("key", "hotseat")
                // Logs only authority plus path with the query removed. For example, data with
                // authority "host", path "/p" and a query logs "host/p"; an intent with no data
                // logs an empty string.
                put("uri", intent.data?.buildUpon()?.clearQuery()?.build()?.let {
                    (it.authority ?: "") + (it.path ?: "")
                } ?: "")
            }

            // The animation reveals from the view's full measured size and is built before the
            // branches, so all three ways of starting share it.
            val activityOptions = ActivityOptions.makeClipRevealAnimation(
                view, 0, 0, view.measuredWidth, view.measuredHeight
            )

            // Preferred route: the package's own launch intent is given the original data and
            // started, and the return skips the query fallback. If no package is found or the
            // launch intent is null, execution falls through to the fallback.
            AppResolver.findLaunchablePackage(context, appPackage, intent)?.let { packageInfo ->
                val launchIntent = PackageVerifier.getLaunchIntent(context, packageInfo.packageName)
                if (launchIntent != null) {
                    ActivityStarter.startActivity(
                        context,
                        launchIntent.setData(intent.data).apply {
                            addClearTaskFlags()
                            sourceBounds = view.getScreenBounds()
                        },
                        activityOptions
                    )
                    return
                }
            }

            // The size of this list alone decides which of the three fallback branches runs.
            val activitiesHandlingBoth =
                PackageQueries.queryActivitiesOrEmpty(context.packageManager, intent, 0)

            // No handler: the failure is reported as an exception, then a dialog offers Cancel or
            // a market search for the category.
            if (activitiesHandlingBoth.isEmpty()) {
                context.getAnalytics().reportException(IllegalStateException("No activity found for hot seat intent: $intent"))

                MaterialAlertDialogBuilder(context).setTitle(R.string.toast_activity_not_found)
                    .setMessage("No \"$category\" app found on your device. Please install one from the Play Store.")
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(
                        easy.launcher.R.string.search_market, MarketSearchClickListener(category, context)
                    ).show()
            } else if (activitiesHandlingBoth.size > 1) {
                // Several handlers: the resolver picks one, and the callback sets that activity's
                // package and name as an explicit component so the started intent targets exactly
                // the choice.
                AppResolver.chooseActivity(context, appPackage, category, intent) { ai ->
                    ActivityStarter.startActivity(
                        context,
                        resolveLaunchIntent(context, intent)
                            .setComponent(ComponentName(ai.packageName, ai.name))
                            .setData(intent.data)
                            .apply {
                                addClearTaskFlags()
                                sourceBounds = view.getScreenBounds()
                            },
                        activityOptions
                    )
                }
            } else {
                // Exactly one handler: its activity is started directly as an explicit component,
                // without a chooser.
                ActivityStarter.startActivity(
                    context, resolveLaunchIntent(context, intent)
                        .setComponent(
                            ComponentName(
                                activitiesHandlingBoth.first().activityInfo.packageName,
                                activitiesHandlingBoth.first().activityInfo.name
                            )
                        )
                        .setData(intent.data)
                        .apply {
                            addClearTaskFlags()
                            sourceBounds = view.getScreenBounds()
                        },
                    activityOptions
                )
            }
        }
    }

    /**
     * Assigned once in init and used afterwards for slot access.
     */
    private val binding: AbstractHotSeatBinding

    /**
     * slotOne is the button that opens the all-apps screen.
     */
    val allApps: HotSeatButtonView
        get() = binding.slotOne

    init {
        // If no navigator is found, the call is skipped and the view never receives lifecycle
        // callbacks.
        Launcher.LauncherNavigator.find(context)?.lifecycle?.addObserver(this)

        val inflater = LayoutInflater.from(context)
        binding = AbstractHotSeatBinding.inflate(inflater, this, true).apply {
            // This ties binding updates to the navigator's lifecycle; the owner is null when no
            // navigator is found.
            lifecycleOwner = Launcher.LauncherNavigator.find(context)

            // The launcher is looked up at click time, so a click does nothing if none is found;
            // slots two to six get listeners that are passed the context and this widget view.
            slotOne.setOnClickListener { Launcher.find(context)?.showAllApps() }
            slotSix.setOnClickListener(DialPhoneClickListener(context, this@HotSeatWidgetView))
            slotThree.setOnClickListener(ContactsClickListener(context, this@HotSeatWidgetView))
            slotFive.setOnClickListener(MessagesClickListener(context, this@HotSeatWidgetView))
            slotFour.setOnClickListener(EmailClickListener(context, this@HotSeatWidgetView))
            slotTwo.setOnClickListener(BrowserClickListener(context, this@HotSeatWidgetView))
        }
    }

}
