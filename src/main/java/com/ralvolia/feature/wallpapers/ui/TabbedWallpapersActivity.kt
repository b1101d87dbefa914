/*
 * Shows wallpapers in a tabbed grid with native ads mixed in, pages more results in as the user
 * scrolls, and downloads a tapped wallpaper so it can be previewed. Category results fill the
 * tabs. Selecting a tab resets the list and ads and writes a page-1 request to the view model.
 * Scrolling bumps the request's page, and each wallpapers result replaces or extends the grid. A
 * click checks the storage permission, starts a download, and the download result opens the
 * preview. The preview result logs an event with the parameters saved at selection.
 */
package com.ralvolia.feature.wallpapers.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionManager
import com.airbnb.deeplinkdispatch.DeepLink
import com.ralvolia.core.analytics.analytics
import com.ralvolia.feature.wallpapers.R
import com.ralvolia.feature.wallpapers.model.Wallpaper
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.material.color.DynamicColors
import com.google.android.material.tabs.TabLayout
import app.ads.AdTimestamps
import utils.showToast
import kotlinx.coroutines.launch
import app.binding.ListBindingAdapter
import ui.items.LayoutItem
import logging.Logger
import app.ads3.LazyNativeAdAdapter
import nativeads.NativeAdBinders
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.PermissionStatus
import resource.Resource
import coroutines.dp
import wallpapers.BaseWallpapersActivity
import wallpapers.EndlessScrollListener
import wallpapers.launchDownload
import wallpapers.sendAndAwait
import wallpapers.SpacingItemDecoration
import wallpapers.WallpaperItem
import wallpapers.WallpapersRequest
import wallpaperbindings.FeatureWallpapersTabbedActivityBinding
import wallpapers.WallpapersView

@DeepLink("exampleapp://wallpaper/{item_category}/{item_id}")
class TabbedWallpapersActivity : BaseWallpapersActivity(), WallpapersView {

    /**
     * Set in onCreate; every later use goes through a safe call, so callbacks that arrive without
     * a binding do nothing.
     */
    private var binding: FeatureWallpapersTabbedActivityBinding? = null
    val viewModel: WallpapersViewModel by viewModels()
    /**
     * Holds only wallpaper items; nativeAdAdapter is built around it, so ad positions never appear
     * in its item list or itemCount.
     */
    private val wallpapersAdapter = ListBindingAdapter<LayoutItem>(this)
    /**
     * Created on first access in onCreate; the lazy block runs once, so all tabs share one ad
     * placer, which tab selection clears and reloads.
     */
    val nativeAdAdapter by lazy {
        val adView = NativeAdBinders.forLayout(R.layout.feature_wallpapers_native_ad).build()
        LazyNativeAdAdapter(
            this,
            wallpapersAdapter,
            adView,
            getString(R.string.native_wallpapers),
            AdTimestamps.screenName(this),
            AdPlacerSettingsInitializer.INSTANCE
        )
    }
    /**
     * Builds the array with WRITE_EXTERNAL_STORAGE at index 0, so firstOrNull() on a status list
     * is that permission's status.
     */
    val storagePermissions by lazy {
        val otherPermissions = arrayOf<String>()
        // The storage permission always comes first, followed by any others
        val permissions = Array(otherPermissions.size + 1) { index ->
            if (index == 0) Manifest.permission.WRITE_EXTERNAL_STORAGE else otherPermissions[index - 1]
        }
        // With no other permissions, copyOfRange(1, 1) is empty and only the storage permission is
        // requested.
        permissionsBuilder(permissions[0], *permissions.copyOfRange(1, permissions.size)).build()
    }
    /**
     * Passed to the scroll listener as its isLoading answer: set true when a load starts and reset
     * to false after failures or after a page that leaves more items available.
     */
    private var canLoadMore = false
    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * result API requires.
     */
    private val wallpaperPreviewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            analytics.logEvent("wallpaper_set", analyticsParams)
        }
    }
    /**
     * Written by selectWallpaper and read later by the preview callback, so "wallpaper_set"
     * reports the last selected wallpaper.
     */
    var analyticsParams : Map<String, Any?> = mapOf()

    companion object {
        // Pages start at DEFAULT_POSITION + 1, which is 1.
        const val DEFAULT_POSITION = 0
    }

    override fun onWallpaperClicked(v: View, wallpaper: Wallpaper) {
        // On Android P and later the permission is not checked at all; below P a missing first
        // status counts as not granted.
        if (PlatformVersion.isAtLeastP() || storagePermissions.checkStatus().firstOrNull() is PermissionStatus.Granted) {
            selectWallpaper(wallpaper)
        } else {
            lifecycleScope.launch {
                // Ask for the storage permission before downloading
                if (storagePermissions.sendAndAwait().firstOrNull() is PermissionStatus.Granted) {
                    selectWallpaper(wallpaper)
                }
            }
        }
    }

    fun selectWallpaper(wallpaper: Wallpaper) {
        binding?.downloadProgressBar?.isVisible = true
        // Animates the progress bar appearing; the root view is cast, so it must be a ViewGroup.
        binding?.root?.let { root -> TransitionManager.beginDelayedTransition(root as ViewGroup) }
        // Falls back to an empty category when no request has been made yet.
        val category = viewModel.request.value?.category ?: ""
         analyticsParams  = mapOf(
            "item_category" to category,
            "item_id" to wallpaper.id,
        )
        analytics.logEvent("wallpaper_selected", analyticsParams)

        // The outcome arrives through the downloadResult observer below, not as a return value.
        viewModel.launchDownload(wallpaper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent?.getBooleanExtra("is_deep_link_flag", false) == true) {
            val uri = intent?.data
            val category = uri?.host
            val itemId = uri?.pathSegments?.getOrNull(1)
            analytics.logEvent("feature_push_clicked", mapOf("uri" to intent.data.toString(), "item_category" to (category ?: ""), "item_id" to (itemId ?: "")))
        }

        // Called before setContentView so the inflated views pick up the dynamic colors.
        DynamicColors.applyToActivityIfAvailable(this)

        binding = DataBindingUtil.setContentView<FeatureWallpapersTabbedActivityBinding>(this, R.layout.feature_wallpapers_tabbed_activity).apply {
            lifecycleOwner = this@TabbedWallpapersActivity
            adapter = nativeAdAdapter.value
            setSupportActionBar(toolbar)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.text?.toString()?.let { categoryName ->
                        analytics.logEvent("wallpaper_category_selected") {
                            put("category", categoryName)
                        }
                        // Clears the old category's items and ads before the new request, so
                        // results for the new tab don't mix with the old grid.
                        wallpapersAdapter.items.clear()
                        wallpapersAdapter.notifyDataSetChanged()
                        nativeAdAdapter.value.adPlacer.clearAds()
                        nativeAdAdapter.value.adPlacer.loadAds()
                        binding?.progressBar?.isVisible = true
                        // For a tab titled "Dark Nature" this requests category "dark nature" at
                        // page 1, and the observer's page-1 branch then replaces the list.
                        viewModel.request.value = WallpapersRequest(categoryName.lowercase(), DEFAULT_POSITION + 1)
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
            with(recyclerView) {
                val manager = layoutManager as GridLayoutManager
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int) =
                        if (nativeAdAdapter.isAdPosition(position)) manager.spanCount else 1
                }
                val spacing = dp(4)
                addItemDecoration(object : SpacingItemDecoration(spacing, spacing, spacing, spacing) {
                    // 4dp on every side of wallpaper cells only.
                    override fun isSpacedPosition(position: Int) = !nativeAdAdapter.isAdPosition(position)
                })
                val horizontal = dp(16)
                val vertical = dp(8)
                addItemDecoration(object : SpacingItemDecoration(horizontal, vertical, horizontal, vertical) {
                    // Positions where an ad is actually filled get 16dp horizontal and 8dp
                    // vertical padding instead.
                    override fun isSpacedPosition(position: Int) =
                        nativeAdAdapter.value.adPlacer.isFilledPosition(position)
                })
                addOnScrollListener(object : EndlessScrollListener(manager) {
                    override fun isLoading() = canLoadMore

                    override fun loadMore() {
                        val request = viewModel.request
                        // Does nothing until a tab has set the first request; for example page 2
                        // becomes page 3.
                        request.value?.let { current ->
                            request.value = current.copy(page = current.page + 1)
                        }
                    }
                })
            }
        }

        viewModel.wallpapers.observe(this) { result ->
            Logger.log("Wallpapers: $result")
            when (result) {
                is Resource.Loading -> {
                    // Shows the full-screen spinner only while the grid is empty, so loading a
                    // later page leaves the grid visible.
                    binding?.progressBar?.isVisible = wallpapersAdapter.itemCount == 0
                    canLoadMore = true
                }
                is Resource.Success -> result.data?.let { wallpapersPage ->
                    val items = wallpapersPage.wallpapers?.map { WallpaperItem(it) } ?: emptyList()
                    // Page 1 replaces the list; any other page appends to it.
                    if (wallpapersPage.page == DEFAULT_POSITION + 1) wallpapersAdapter.updateItems(items) else wallpapersAdapter.addItems(*items.toTypedArray())
                    binding?.progressBar?.isGone = true
                    // For example, 60 available and 20 shown lets scrolling continue; 20 available
                    // and 20 shown leaves the flag true from Loading.
                    if (wallpapersPage.available > wallpapersAdapter.itemCount) {
                        canLoadMore = false
                    }
                } ?: run {
                    binding?.progressBar?.isGone = true
                    canLoadMore = false
                }
                is Resource.Failure -> {
                    Logger.error(result.throwable, "failed to load wallpapers")
                    analytics.reportException(RuntimeException("failed to load wallpapers", result.throwable))
                    binding?.progressBar?.isGone = true
                    canLoadMore = false
                }
            }
        }

        viewModel.categories.observe(this) { result ->
            Logger.log("Categories: $result")
            when (result) {
                is Resource.Loading -> Unit
                is Resource.Success -> {
                    // The first tab added to an empty TabLayout is selected automatically, which
                    // fires onTabSelected and sends the first page-1 request.
                    binding?.tabLayout?.removeAllTabs()
                    result.data?.forEach { category ->
                        binding?.tabLayout?.newTab()?.apply {
                            // Capitalizes each space-separated word: "dark nature" becomes "Dark
                            // Nature"; tab selection lowercases it again.
                            text = category.split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
                        }?.let {
                            binding?.tabLayout?.addTab(it)
                        }
                    }
                }
                is Resource.Failure -> {
                    Logger.error(result.throwable, "failed to load wallpaper categories")
                    analytics.reportException(RuntimeException("failed to load wallpaper categories", result.throwable))
                    showToast(R.string.toast_an_error_occurred)
                    // Without categories there are no tabs to request from, so the screen closes.
                    finish()
                }
            }
        }

        viewModel.downloadResult.observe(this) { result ->
            binding?.downloadProgressBar?.isVisible = false
            binding?.root?.let { root -> TransitionManager.beginDelayedTransition(root as ViewGroup) }
            // A success without a URI falls through to the error path with a null cause.
            val uri = result.getOrNull()
            if (uri != null) {
                Logger.log("Downloaded wallpaper: $uri")
                val activityIntent = Intent(this, WallpaperPreviewActivity::class.java).setData(uri)
                // Only a RESULT_OK from the preview logs "wallpaper_set", in the launcher
                // callback.
                wallpaperPreviewLauncher.launch(activityIntent)
                return@observe
            }
            Logger.error(result.exceptionOrNull(), "failed to download wallpaper")
            analytics.reportException(RuntimeException("failed to download wallpaper", result.exceptionOrNull()))
            showToast(R.string.toast_an_error_occurred)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad adapter after the activity's own teardown.
        nativeAdAdapter.destroy()
    }
}
