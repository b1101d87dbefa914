/*
 * Lets one object serve as the listener for several unrelated callback interfaces, each acting on
 * the single stored target. Every override casts target to the type that interface's use needs, so
 * an instance only works through the interface matching what it was built with; any other call
 * throws ClassCastException. Most overrides hand target and the incoming arguments to a static
 * helper. The rest do the work inline: a chip selection is reported to a listener, a preference
 * click opens a page, and a permission-style Boolean result starts map centering. The two
 * companion helpers log first and then launch, skipping the launch on null input.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.splashscreen.SplashScreen
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import app.cpa.ui.CategoryChipsItem
import com.applovin.impl.sdk.d.e
import com.applovin.impl.sdk.d.g
import com.ralvolia.core.R
import com.ralvolia.core.ads.activity.AppOpenAdActivity
import com.facebook.FacebookException
import com.facebook.internal.FeatureManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.mapbox.maps.plugin.locationcomponent.LocationComponentUtils
import com.safedk.android.utils.Logger
import easy.launcher.cpa.data.api.model.CpaCategory
import easy.launcher.settings.SettingsActivity
import easy.launcher.weather.WeatherMapActivity
import weathermap.CenterOnLocationConsumer

/** Callback adapter that forwards each interface call to [target]. */
class ForwardingCallback(
    @JvmField val target: Any,
) : CallbackToFutureAdapter.Resolver<Void>,
    ImageAnalysis.Analyzer,
    DoubleFunction,
    e.a_2,
    SplashScreen.KeepOnScreenCondition,
    FeatureManager.Callback,
    ChipGroup.OnCheckedStateChangeListener,
    Preference.OnPreferenceClickListener,
    ActivityResultCallback<Any?> {
    /**
     * The splash screen stays up while this returns true, so it lasts until the activity clears
     * launchPending.
     */
    override fun shouldKeepOnScreen(): Boolean =
        (target as AppOpenAdActivity).launchPending

    /**
     * The suppression covers the function-type cast: its parameter types are erased at runtime, so
     * a wrong lambda type fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Double): Double =
        Rgb.f(target as (Double) -> Double, p1)

    /**
     * Whatever WaitForRepeatingRequestStart.a returns is handed back to CallbackToFutureAdapter as
     * the value attachCompleter reports.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? =
        WaitForRepeatingRequestStart.a(target as WaitForRepeatingRequestStart, completer)

    override fun onCompleted(success: Boolean) {
        FacebookException.a(target as String, success)
    }

    /**
     * first() throws NoSuchElementException when nothing is checked. The checked chip must carry a
     * CpaCategory tag. The index is the chip's position among all the group's children, so a third
     * child gives 2.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        val listener = target as CategoryChipsItem
        val checkedId = checkedIds.first()
        val chip = group.findViewById<Chip>(checkedId)
        val category = chip.tag as CpaCategory
        val index = group.indexOfChild(chip)
        // A null listener makes the selection a no-op.
        listener.listener?.onCategorySelected(chip, category, index)
    }

    /**
     * currentValue may be null; it is passed on as a nullable Long.
     */
    override fun getUpdatedValue(currentValue: Any?): Any? =
        g.b(target as Long, (currentValue as Long?))

    override fun analyze(imageProxy: ImageProxy) {
        ImageAnalysis.a(target as ImageAnalysis.Analyzer, imageProxy)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target as SettingsActivity.LauncherSettingsFragment
        // String resource holding the page to open
        val url = Uri.parse(fragment.getString(2132017595))
        // runCatching also catches a failing requireActivity call, so a detached fragment or a
        // failed custom tab both lead to the chooser fallback.
        runCatching {
            val browserIntent = CustomTabsIntent.Builder().build()
            logAndLaunchUrl(
                browserIntent,
                fragment.requireActivity(),
                url
            )
        }.onFailure {
            // The fallback is not guarded, so an exception here propagates to the caller.
            logAndStartActivity(
                fragment,
                Intent.createChooser(
                    Intent(Intent.ACTION_VIEW, url),
                    fragment.getString(R.string.action_open_with)
                )
            )
        }
        // Returning true marks the click as handled.
        return true
    }

    override fun onActivityResult(result: Any?) {
        val activity = target as WeatherMapActivity
        // A null result fails this cast. False does nothing, as does a missing map view or
        // location provider.
        if (result as Boolean) {
            val mapView = activity.binding?.mapView
            if (mapView != null) {
                val zoomLevel: Double = 6.0
                val locationProvider = LocationComponentUtils.getLocationComponent2(mapView).locationProvider
                if (locationProvider != null) {
                    // The consumer centers the map on location updates at zoom 6.0.
                    locationProvider.registerLocationConsumer(
                        CenterOnLocationConsumer(locationProvider, mapView, zoomLevel)
                    )
                }
            }
        }
    }

    companion object {
        /** Logs the call, then opens [uri] in a custom tab; does nothing when [uri] is null. */
        @JvmStatic
        fun logAndLaunchUrl(
            customTabsIntent: CustomTabsIntent,
            context: Context,
            uri: Uri?
        ) {
            // The log line is written before the null check, so it appears even when nothing is
            // launched.
            Logger.d(
                "SafeDK-Special|SafeDK: Call> Landroidx/browser/customtabs/CustomTabsIntent;->launchUrl(" +
                        "Landroid/content/Context;Landroid/net/Uri;)V"
            )
            if (uri == null) {
                return
            }
            customTabsIntent.launchUrl(context, uri)
        }

        /** Logs the call, then starts [intent] from [fragment]; does nothing when [intent] is null. */
        @JvmStatic
        fun logAndStartActivity(
            fragment: Fragment,
            intent: Intent?
        ) {
            // This also logs before the null check, matching logAndLaunchUrl.
            Logger.d(
                "SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(" +
                        "Landroid/content/Intent;)V"
            )
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}
