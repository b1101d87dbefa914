/*
 * A welcome page that lists permission rows and requests each one. When the page is first shown,
 * it queues every row's permission list and requests them one at a time through a single
 * multiple-permissions launcher. The launcher's callback starts the next request. The page
 * advances as soon as every row reports granted; otherwise, once the queue is empty, it redraws
 * the rows and shows itself. Tapping a row's button requests just that row. pendingPosition
 * records which row onResume must then refresh.
 */
package easy.launcher.welcome

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ralvolia.core.analytics.analytics
import app.databinding.RecyclerBindingBase
import easy.launcher.cpa.R
import extensions.areAnyPermissionsGranted
import permissions.hasPermission
import utils.showToast
import app.activity2.AlertDialogs
import app.items.ItemAdapter
import app.items.ItemClickListener
import app.items.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import usage.UsageAccess
import app.welcome.hilt.FragmentHolder
import app.welcome.hilt.MoreInfoEventLogger
import app.welcome.hilt.PermissionEventLogger
import app.welcome.hilt.PermissionItem
import app.welcome.hilt.startMonitoringUsageStats
import app.welcome.hilt.WelcomePageFragment

class AppPermissionsFragment : WelcomePageFragment<RecyclerBindingBase>(), ItemClickListener<ListItem> {

    /**
     * The result map is never read. Each callback, including those from row-button requests,
     * simply re-runs requestNextPermissions, which rechecks every row.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()
    ) { requestNextPermissions() }

    private val adapter = ItemAdapter<PermissionItem>(this)

    override val titleRes = R.string.welcome_permissions

    override val descriptionRes = R.string.welcome_permissions_desc

    /**
     * -1 means no row is waiting for a refresh. Otherwise it is the adapter index of the row whose
     * request was just launched, and onResume clears it.
     */
    private var pendingPosition = -1

    /**
     * Cleared on every onResume.
     */
    var awaitingResult = false
    /**
     * Set when the usage row opens its settings screen. From then on, onPageShow skips the
     * automatic request chain and only shows the page.
     */
    private var usageStatsRequested = false

    override fun onPageShow() {
        if (!usageStatsRequested) {
            // reversed so that taking from the end requests in display order
            pendingRequests = adapter.items.reversed().map { it.permissions }.toMutableList()
            // For example, on API 33+ the rows are notification, usage, location and storage, so
            // notifications are requested first. The usage row's PACKAGE_USAGE_STATS list also
            // goes through the launcher in this chain.
            requestNextPermissions()
        } else super.onPageShow()
    }

    /**
     * Null until onPageShow fills it. Elements are taken from the end, and after the chain
     * finishes it stays as an empty list.
     */
    private var pendingRequests: MutableList<List<String>>? = null

    private fun requestNextPermissions() {
        // If every row's check passes, the rest of the queue is skipped and the flow moves on. An
        // empty row list also counts as all granted.
        val isRequired = adapter.items.all { it.checkPermissions(requireActivity()) }
        if (isRequired) delegate.goNext() else pendingRequests?.run {
            // An empty list yields null, which ends the chain, redraws every row with its answer
            // and shows the page. If pendingRequests is null, nothing happens.
            val items = if (isNotEmpty()) removeAt(lastIndex) else null
            if (items != null) permissionLauncher.launch(items.toTypedArray()) else {
                adapter.notifyDataSetChanged()
                super.onPageShow()
            }
        }
    }

    override fun createContent(inflater: LayoutInflater, layout: FrameLayout) =
        RecyclerBindingBase.inflate(inflater, layout, false).apply {
            // Ties the binding to the view's lifecycle rather than the fragment's, which outlives
            // its view.
            lifecycleOwner = viewLifecycleOwner
            adapter = this@AppPermissionsFragment.adapter
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33+ a notification row is added and storage uses READ_MEDIA_IMAGES; below that it
        // uses READ_EXTERNAL_STORAGE.
        val shouldRequestNotification = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        val storagePermissions = if (shouldRequestNotification) listOf(Manifest.permission.READ_MEDIA_IMAGES)
        else listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Each row carries its permission list, a check lambda and a request lambda taking
        // (activity, permissions, position). The list order sets both the adapter positions and
        // the request order in onPageShow.
        adapter.updateItems(
            mutableListOf(
                PermissionItem(
                    R.drawable.ic_outline_apps_24,
                    getString(R.string.permission_usage_title),
                    getString(R.string.tagline),
                    getString(R.string.permission_usage_description),
                    listOf(Manifest.permission.PACKAGE_USAGE_STATS),
                    { _, _ -> UsageAccess.get(requireActivity()).isAvailable },
                    { _, _, position ->
                        kotlin.runCatching {
                            pendingPosition = position
                            // Both flags are set before requestAccess runs, so they stay set even
                            // if that call fails.
                            usageStatsRequested = true
                            UsageAccess.get(requireActivity()).requestAccess()
                            // Monitoring starts on the IO dispatcher within the fragment's
                            // lifecycle scope, right after the settings screen is requested.
                            lifecycleScope.launch(Dispatchers.IO) { startMonitoringUsageStats() }
                        }.onFailure { exception ->
                            Logger2.appLogger.error("onCreate: usage stats settings not found, $exception")
                            // The usage row is dropped so it is not offered again. Every later row
                            // shifts up one position; on API 33+, location moves from index 2 to
                            // 1.
                            adapter.updateItems(adapter.items.toMutableList().apply { removeAt(position) })
                            requireActivity().showToast(com.ralvolia.core.R.string.toast_activity_not_found)
                        }
                    }
                ),
                PermissionItem(
                    R.drawable.ic_outline_location_on_24,
                    getString(R.string.permission_location_title),
                    getString(R.string.tagline),
                    getString(R.string.permission_location_description),
                    listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                    { context, permissions -> context.areAnyPermissionsGranted(*permissions.toTypedArray()) },
                    { _, permissions, position ->
                        pendingPosition = position
                        // Both location permissions are requested together, and the row counts as
                        // granted if either one is.
                        permissionLauncher.launch(permissions.toTypedArray())
                    }
                ),
                PermissionItem(
                    R.drawable.ic_outline_sd_storage_24,
                    getString(R.string.permission_storage_title),
                    getString(R.string.permission_storage_tagline),
                    getString(R.string.permission_storage_description),
                    storagePermissions,
                    { context, permissions ->
                        context.hasPermission(permissions.first())
                    },
                    { _, permissions, position ->
                        pendingPosition = position
                        // The check only tests the first permission, and this list holds exactly
                        // one.
                        permissionLauncher.launch(permissions.toTypedArray())
                    }
                ),
            ).apply {
                // Inserting at index 0 shows and requests notifications first, shifting every
                // other row's position by one.
                if (shouldRequestNotification) {
                    add(
                        0,
                        PermissionItem(
                            R.drawable.ic_outline_notifications_24,
                            getString(R.string.permission_notification_title),
                            getString(R.string.tagline),
                            getString(R.string.permission_notification_description),
                            listOf(Manifest.permission.POST_NOTIFICATIONS),
                            { context, permissions ->
                                context.hasPermission(permissions.first())
                            },
                            { _, permissions, position ->
                                pendingPosition = position
                                permissionLauncher.launch(permissions.toTypedArray())
                            }
                        )
                    )
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Returning from a permission dialog or a settings screen triggers onResume, so the tapped
        // row is redrawn with its new state.
        if (pendingPosition != -1) {
            // refresh the item whose permission was just requested
            adapter.notifyItemChanged(pendingPosition)
            pendingPosition = -1
        }
        awaitingResult = false
    }

    override fun onItemClick(v: View, item: ListItem, position: Int) {
        // The cast relies on the adapter holding only PermissionItem rows; any other item would
        // throw ClassCastException.
        item as PermissionItem
        analytics.logEvent("click", MoreInfoEventLogger(item))
        AlertDialogs.show(requireActivity(), item.title, item.description)
    }

    override fun onItemButtonClick(v: View, item: ListItem, position: Int) {
        item as PermissionItem
        val context = requireActivity()
        // A request is made only when the check fails. An already granted row is just redrawn.
        if (!item.checkPermissions(context)) {
            analytics.logEvent("permission_prompted", PermissionEventLogger(item))
            // The position is passed on so the request lambda can store it in pendingPosition.
            item.onRequest.invoke(requireActivity(), item.permissions, position)
        } else adapter.notifyItemChanged(position)
    }

    companion object {
        const val NO_INDEX = 0
    }

    /**
     * Each call returns a new page instance, keyed by the id "app_permissions".
     */
    class AppPermissionsFragmentFactory : FragmentHolder<AppPermissionsFragment> {
        override fun getFragment() = AppPermissionsFragment()
        override fun getId() = "app_permissions"
    }

    /**
     * Writes the text after the last '.' under "key". For example,
     * android.permission.POST_NOTIFICATIONS becomes POST_NOTIFICATIONS, and text without a dot is
     * kept whole.
     */
    class EventKeyParams(private val text: String) : (MutableMap<String, String>) -> Unit {
        override fun invoke(map: MutableMap<String, String>) {
            map["key"] = text.substringAfterLast('.')
        }
    }
}
