/*
 * Shows the content page for one CPA offer passed in through the launching intent, or, for offers
 * whose target is not "app", just opens the offer's link and closes. For app offers it binds a
 * list whose adapter is wrapped by a native-ad adapter, then collects the offer's content from
 * CpaContentViewModel while resumed and rebuilds the list from each successful result. Image and
 * button clicks from the list come back through onImageClicked and onButtonClicked, and a
 * successful store launch is reported to CpaInstallsViewModel and analytics. The offer must be
 * assigned before the ad adapter is first touched, because building it reads the offer's id and
 * category.
 */
package easy.launcher.cpa.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvolia.core.analytics.analytics
import com.squareup.picasso.Picasso
import com.stfalcon.imageviewer.StfalconImageViewer
import app.activity2.colorControlNormal
import app.activity2.startActivitySafely
import app.activity2.toSnakeCase
import app.activity2.toSpanned
import app.ads.AdTimestamps
import app.ads3.LazyNativeAdAdapter
import app.cpa.AppBarLiftListener
import app.cpa.BaseCpaActivity
import app.cpa.MarketEventParams
import app.cpa.NoOpEventParams
import app.cpa.OfferEventParams
import app.cpa.ShareMenuItemListener
import app.cpa.content.AppTitleItem
import app.cpa.content.ImageContentItem
import app.cpa.content.ListContentItem
import app.cpa.content.ParagraphItem
import app.cpa.ui.ButtonModel
import app.cpa.ui.CpaOfferDetailsItem
import app.cpa.ui.GooglePlayButtonItem
import app.cpa.ui.HeroImageItem
import app.cpa.ui.ImageViewModel
import app.databinding2.OfferListBinding
import app.intent.flags.addClearTaskFlags
import app.list.decor.SpacingDecoration
import app.listitem.AppListItemAdapter
import logging.AppLogger
import app.network.interceptors.UiState
import utils.showToast
import coroutines.dpToPx
import easy.launcher.cpa.R
import easy.launcher.cpa.data.api.model.CpaOffer
import easy.launcher.cpa.ui.vm.CpaContentViewModel
import easy.launcher.cpa.ui.vm.CpaInstallsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nativeads.NativeAdBinders
import ui.toolbarfade.ToolbarScrollListener

/**
 * Implements ImageViewModel and ButtonModel so that list rows can report image taps and
 * store-button taps back to this activity.
 */
class EetCpaOfferActivity : BaseCpaActivity(), ImageViewModel, ButtonModel {

    companion object IntentFactory {

        /**
         * Packs the offer under "cpa_offer" and records the caller's class name under
         * "start_from". For a caller named EetHomeActivity, the "Eet" prefix and "Activity" suffix
         * are stripped to give "Home", which is then passed through toSnakeCase.
         */
        fun createIntent(context: Context, cpaOffer: CpaOffer): Intent {
            return Intent(context, EetCpaOfferActivity::class.java)
                .putExtra("cpa_offer", cpaOffer)
                .putExtra(
                    "start_from",
                    context.javaClass.simpleName.removePrefix("Eet").removeSuffix("Activity")
                        .toSnakeCase()
                )
        }

    }

    /**
     * Holds only the content items. Ads are placed around them by adPlacerAdapter, so list
     * positions and content positions differ.
     */
    private val adapter = AppListItemAdapter(this)
    /**
     * Created lazily because it reads offer and string resources, which are only ready once
     * onCreate has assigned the offer.
     */
    private val adPlacerAdapter by lazy {
        LazyNativeAdAdapter(
            activity = this,
            recyclerAdapter = adapter,
            adViewBinder = NativeAdBinders
                .forLayout(R.layout.activity_eet_cpa_native_banner)
                .build(),
            adUnitId = getString(R.string.native_banner_cpa_offer),
            screenName = AdTimestamps.screenName(this),
            placement = "_cpa",
            extraParams = mapOf(
                "item_id" to offer.appId,
                "item_category" to offer.appCategory
            ),
            placerSettingsBlock = AdPlacerConfigurator.instance
        )
    }

    /**
     * Assigned in onCreate right after the extra is read; any access before that throws.
     */
    lateinit var offer: CpaOffer
    /**
     * Stays null when onCreate finishes early, so onDestroy uses it to tell whether the ad adapter
     * was ever created.
     */
    private var binding: OfferListBinding? = null

    /**
     * Kept so onDestroy can dismiss a viewer that is still open.
     */
    private var imageViewer: StfalconImageViewer<String>? = null

    private val contentViewModel: CpaContentViewModel by viewModels()
    private val installsViewModel: CpaInstallsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a parcelable offer the screen has nothing to show, so it closes at once.
        val offer = intent?.getParcelableExtra<CpaOffer>("cpa_offer")
        if (offer == null) {
            finish()
            return
        }
        this.offer = offer
        // Offers not aimed at an app are sent to their link in another activity. The screen closes
        // whether or not that launch worked, showing a toast only on failure.
        if (offer.target != "app") {
            if (startActivitySafely(Intent(Intent.ACTION_VIEW, offer.link.toUri())).exceptionOrNull() != null) {
                showToast(R.string.toast_activity_not_found)
            }
            finish()
            return
        }
        analytics.logEvent("cpa_offer_opened",
            OfferEventParams(this, NoOpEventParams))

        this.binding = DataBindingUtil
            .setContentView<OfferListBinding>(this, R.layout.activity_eet_cpa_offer)
            .apply {
                lifecycleOwner = this@EetCpaOfferActivity
                // This is the first access to the lazy ad adapter, so ads start loading as soon as
                // the list gets its adapter.
                setAdapter(adPlacerAdapter.value.apply { loadAds() })
                setOffer(offer)
                setSupportActionBar(toolbar)
                supportActionBar?.setDisplayShowTitleEnabled(false)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.apply {
                    val icon = ContextCompat.getDrawable(this@EetCpaOfferActivity, R.drawable.ic_baseline_close_24)
                    icon?.let { DrawableCompat.setTint(it, colorControlNormal) }
                    setHomeAsUpIndicator(icon)
                }
                // Passes the binding to the lift listener and gives the toolbar scroll listener
                // the same layout manager the list uses.
                appBar.addLiftOnScrollListener(AppBarLiftListener(this))
                recyclerView.addOnScrollListener(
                    ToolbarScrollListener(toolbar, title).apply {
                        layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    }
                )
                // Positions are mapped through the ad placer, since ads are inserted between the list items
                recyclerView.addItemDecoration(
                    object : SpacingDecoration(16.dpToPx, 0, 16.dpToPx, 16.dpToPx) {
                        override fun isOffsetPosition(
                            position: Int
                        ): Boolean {
                            // Until an ad placer exists, this decoration offsets nothing, content
                            // rows included. The range check keeps getItem from being called with
                            // a position that maps outside the content list.
                            val adPlacer = adPlacerAdapter.value.adPlacer ?: return false
                            val originalPosition = adPlacer.getOriginalPosition(position)
                            val listAdapter = this@EetCpaOfferActivity.adapter
                            return originalPosition >= 0 && originalPosition < listAdapter.itemCount && listAdapter.getItem(
                                originalPosition
                            ) is HeroImageItem
                        }
                    }
                )
                // This decoration is the mirror of the previous one: it offsets only content rows
                // that are not the hero image.
                val horizontalSpacing = 16.dpToPx
                recyclerView.addItemDecoration(
                    object : SpacingDecoration(horizontalSpacing, 0, horizontalSpacing, 0) {
                        override fun isOffsetPosition(
                            position: Int
                        ): Boolean {
                            val adPlacer = adPlacerAdapter.value.adPlacer ?: return false
                            val originalPosition = adPlacer.getOriginalPosition(position)
                            val listAdapter = this@EetCpaOfferActivity.adapter
                            return originalPosition >= 0 && originalPosition < listAdapter.itemCount && listAdapter.getItem(
                                originalPosition
                            ) !is HeroImageItem
                        }
                    }
                )
                // Only positions the ad placer reports as filled with an ad get spacing on all
                // four sides.
                val adSpacing = 16.dpToPx
                recyclerView.addItemDecoration(
                    object : SpacingDecoration(adSpacing, adSpacing, adSpacing, adSpacing) {
                        override fun isOffsetPosition(
                            position: Int
                        ): Boolean {
                            return adPlacerAdapter.value.adPlacer?.isFilledPosition(position) == true
                        }
                    }
                )
            }
        // Built once outside the collector, so every emission reuses the same title and button
        // objects.
        val appTitleItem = AppTitleItem(
            offer.appName
        )
        val buttonItem = GooglePlayButtonItem(
            R.drawable.mono_ic_google_play_store,
            Intent(Intent.ACTION_VIEW, offer.marketLink)
        )
        // Collection runs only while resumed and starts again on each resume, so the content flow
        // is requested anew every time. collectLatest drops unfinished work for an older state
        // when a newer one arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                contentViewModel.getCpaOfferContentFlow(offer.link)
                    .collectLatest {
                        when (it) {
                            is UiState.LoadResultSuccess -> {
                                AppLogger.info("getCpaOfferContentFlow: success")
                                binding?.progressBar?.visibility = View.GONE
                                val content = it.data
                                // The list order is title, hero image, details, the page's
                                // entities, and finally the store button.
                                val items = buildList {
                                    add(appTitleItem)
                                    add(HeroImageItem(content.featuredImage))
                                    add(CpaOfferDetailsItem(content))
                                    // Paragraph and heading entities become ParagraphItem and are
                                    // dropped when their text is empty. "ul" entities with a null
                                    // or empty list are dropped. "img" entities are always kept,
                                    // and any other type is skipped.
                                    addAll(content
                                        .entities
                                        .mapNotNull { item ->
                                            when (item.type) {
                                                "p", "h1", "h2", "h3", "h4", "h5", "h6" -> item
                                                    .content
                                                    .takeIf { text -> text.isNotEmpty() }
                                                    ?.run {
                                                        ParagraphItem(toSpanned(63))
                                                    }

                                                "ul" -> item
                                                    .listContent
                                                    .takeIf { list -> !list.isNullOrEmpty() }
                                                    ?.map { line -> line.toSpanned(63) }
                                                    ?.run {
                                                        ListContentItem(this)
                                                    }

                                                "img" -> ImageContentItem(item.content)
                                                else -> null
                                            }
                                        }
                                    )
                                    add(buttonItem)
                                }
                                adapter.updateItems(items)
                            }

                            is UiState.ErrorResource -> {
                                AppLogger.error(it.error, "getCpaOfferContentFlow: failure, ${it.error.message}")
                                showToast(R.string.toast_an_error_occurred)
                                finish()
                            }

                            is UiState.LoadingResource -> {
                                AppLogger.info("getCpaOfferContentFlow: loading")
                                // While loading, only the title row is shown, above a visible
                                // progress bar.
                                adapter.updateItems(listOf(appTitleItem))
                                binding?.progressBar?.visibility = View.VISIBLE
                            }
                        }
                    }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true.also {
            // Adds one share action at Menu.FIRST, always shown in the app bar and tinted like the
            // close icon. Returning true makes the menu display.
            menu?.add(
                Menu.NONE,
                Menu.FIRST,
                Menu.FIRST,
                R.string.action_share
            )?.apply {
                setOnMenuItemClickListener(ShareMenuItemListener(this@EetCpaOfferActivity))
                setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setIcon(R.drawable.ic_baseline_share_24)
                iconTintList = ColorStateList.valueOf(colorControlNormal)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad adapter, when the list was bound, is destroyed and any open image viewer is
        // dismissed, so neither outlives this activity.
        if (binding != null) adPlacerAdapter.destroy()
        imageViewer?.dismiss()
        imageViewer = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home button, shown with the close icon set in onCreate, navigates up using this
            // activity's own intent.
            android.R.id.home -> navigateUpTo(intent)

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Opens a single-image viewer for the tapped URL and loads the image with Picasso. The opening
     * transition is used only when the tapped view is an ImageView; otherwise none is passed.
     */
    override fun onImageClicked(view: View, url: String) {
        StfalconImageViewer
            .Builder(
                this,
                listOf(url)
            ) { imageView, image ->
                Picasso.get().load(image).into(imageView)
            }
            .allowZooming(true)
            .allowSwipeToDismiss(true)
            .withHiddenStatusBar(true)
            .withTransitionFrom(view as? ImageView)
            .show()
            .also {
                imageViewer = it
            }
    }

    /**
     * The intent gets clear-task flags before launch. If the launch fails, the error is logged and
     * a toast is shown, with no tracking. Only a successful launch records the install and logs
     * both the click and the leaving-app events.
     */
    override fun onButtonClicked(
        view: View,
        intent: Intent
    ) {
        intent.addClearTaskFlags()
        startActivitySafely(intent)
            .onFailure {
                AppLogger.error(it, "onButtonClicked: error starting activity, ${it.message}")
                showToast(R.string.toast_activity_not_found)
            }
            .onSuccess {
                installsViewModel.trackInstall(offer)
                analytics.logEvent("cpa_offer_clicked", OfferEventParams(this, NoOpEventParams))
                analytics.logEvent("leaving_app", OfferEventParams(this, MarketEventParams))
            }
    }

}
