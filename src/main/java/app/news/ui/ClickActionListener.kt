/*
 * Handles clicks for several unrelated views with one listener class. The kind field picks a
 * branch, and target and data are cast to the types that branch expects, so a mismatched pair
 * throws ClassCastException only when the view is clicked. The no-network search path starts its
 * settings panel through the companion helper.
 */
package app.news.ui

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.safedk.android.utils.Logger
import easy.launcher.search.SearchActivity
import easy.launcher.workspace.widget.hotseat.HotSeatWidgetView
import io.purchasely.views.subscriptions.tv.PLYSubscriptionDetailTvFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.news.NewsSourceEntity
import utils.connectivityManager
import viewutils.onViewClicked

/** Click listener shared by several views; [kind] selects the action. */
class ClickActionListener(
    val kind: Int,
    @JvmField val target: Any,
    val data: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // These casts smart-cast target and data for the rest of the branch.
                target as BaseNewsActivity
                data as NewsSourceEntity
                // The Default dispatcher keeps unblockSource off the main thread, and the job is
                // cancelled with the activity's lifecycle scope.
                target.lifecycleScope.launch(Dispatchers.Default) {
                    target.unblockSource(data)
                }
            }
            1 -> {
                target as SearchActivity
                // activeNetwork being null is taken to mean there is no connectivity.
                if (target.connectivityManager.activeNetwork != null) {
                    val searchView = target.searchViewModel
                    // Loading is only set when it is not already true, and a null value counts as
                    // not loading.
                    if (searchView.loading.value != true) {
                        searchView.loading.value = true
                    }
                    target.searchViewModel.load()

                } else {
                    // No network: ask the user to turn connectivity on
                    if (Build.VERSION.SDK_INT >= 29) {
                        // From API 29 the connectivity settings panel opens with request code 0,
                        // and the result is not handled in this class.
                        val intent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                        startActivityForResultSafely(target, intent, 0)
                    } else {
                        // On older versions Wi-Fi is switched on directly, and runCatching
                        // swallows any failure of that call.
                        runCatching {
                            (target.getSystemService(Context.WIFI_SERVICE) as WifiManager)
                                .setWifiEnabled(true)
                        }
                    }
                }
            }
            2 -> {
                target as HotSeatWidgetView
                data as Context
                onViewClicked(v)
                // The title comes from the resources of data, not of target.
                val title = data.getString(0x7f140129)
                val intent = Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_APP_CONTACTS)
                    .addCategory(Intent.CATEGORY_DEFAULT)
                HotSeatWidgetView.launchHotSeatApp(
                    data,
                    v,
                    "preferred_apps_contacts",
                    title,
                    intent
                )
            }
            else -> {
                // Every kind other than 0, 1 and 2 reaches this branch.
                target as RecyclerView.ViewHolder
                data as PLYSubscriptionDetailTvFragment.DetailAdapter
                PLYSubscriptionDetailTvFragment.DetailAdapter.d(target, data, v)
            }
        }
    }

    companion object {
        /** Logs the call, then starts the activity unless [intent] is null. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun startActivityForResultSafely(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            // A null intent is still logged, but no activity starts.
            if (intent == null) {
                return
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
