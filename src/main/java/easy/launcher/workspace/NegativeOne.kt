/*
 * Builds a scrollable feed page inside the launcher workspace that shows weather, a photo of the
 * day, news and offers, and sends taps on its cards to the matching screens. Four activity-scoped
 * view models feed LiveData streams that a mediator merges into one UI model, and the Epoxy
 * controller gets that model only once all four parts are present. onCreate starts this
 * observation, and onStart reloads when the page is empty and cancels any pending cleanup. onEnd
 * schedules clearing the page and its cached native ads ten seconds later, and between those calls
 * ad holders are reused per unit id.
 */
package easy.launcher.workspace

import app.actions.ActivityStarter
import app.ads2.NativeAdHolder
import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.TaskStackBuilder
import androidx.core.text.HtmlCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay
import com.ralvolia.lib.embrace.EmbraceUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.activity2.addSearchBar
import easy.launcher.Launcher
import easy.launcher.R
import easy.launcher.cpa.data.api.model.CpaOffer
import easy.launcher.cpa.ui.EetCpaOfferActivity
import easy.launcher.cpa.ui.EetCpaOffersListActivity
import easy.launcher.cpa.ui.vm.CpaOffersViewModel
import easy.launcher.data.potd.PhotoOfTheDayViewModel
import easy.launcher.data.weather.WeatherConditionsViewModel
import easy.launcher.games.EetWebGamesActivity
import easy.launcher.news.ui.EetNewsListActivity
import easy.launcher.news.ui.EetNewsListViewModel
import easy.launcher.wallpaper.preview.PhotoPreviewActivity
import logging.AppLogger
import app.news.NewsArticleEntity
import offers.OffersState
import app.network.interceptors.UiState
import utils.ContextUtils
import app.workspace.ui.DialogLinkClickBinder
import app.workspace.ui.ModelChangeNotifier
import app.workspace.ui.NegativeOneUiModel
import app.workspace.ui.WorkspaceCallbacks
import app.workspace.ui.WorkspacePageLayout

/**
 * The context must be a ComponentActivity for the view-model lookups and a Launcher for the
 * permission launcher. Because that launcher is a property initializer, any other context fails
 * with a ClassCastException during construction.
 */
class NegativeOne(context: Context, attrs: AttributeSet?): WorkspacePageLayout(context, attrs),
    WorkspaceCallbacks, DefaultLifecycleObserver
{

    // Resolved from the hosting activity's ViewModelStore, so the instance outlives this view and
    // is shared with anything else that uses that store.
    private val weatherViewModel: WeatherConditionsViewModel by ViewModelLazy(
        WeatherConditionsViewModel::class,
        { (context as ComponentActivity).viewModelStore },
        { (context as ComponentActivity).defaultViewModelProviderFactory },
        { (context as ComponentActivity).defaultViewModelCreationExtras }
    )

    val weatherLiveData by lazy {
        weatherViewModel.weatherConditionsUiModel
    }

    // Same activity-scoped lookup as the weather model.
    private val potdViewModel: PhotoOfTheDayViewModel by ViewModelLazy(
        PhotoOfTheDayViewModel::class,
        { (context as ComponentActivity).viewModelStore },
        { (context as ComponentActivity).defaultViewModelProviderFactory },
        { (context as ComponentActivity).defaultViewModelCreationExtras }
    )

    val potdLiveData by lazy {
        potdViewModel.photos
    }

    // Same activity-scoped lookup as the weather model.
    private val newsViewModel: EetNewsListViewModel by ViewModelLazy(
        EetNewsListViewModel::class,
        { (context as ComponentActivity).viewModelStore },
        { (context as ComponentActivity).defaultViewModelProviderFactory },
        { (context as ComponentActivity).defaultViewModelCreationExtras }
    )

    val newsLiveData by lazy {
        newsViewModel.articles
    }

    // Same activity-scoped lookup as the weather model.
    private val cpaViewModel: CpaOffersViewModel by ViewModelLazy(
        CpaOffersViewModel::class,
        { (context as ComponentActivity).viewModelStore },
        { (context as ComponentActivity).defaultViewModelProviderFactory },
        { (context as ComponentActivity).defaultViewModelCreationExtras }
    )

    val cpaLiveData by lazy {
        // Seeds the offers query once, on first access of this lazy value, before its stream is
        // returned.
        cpaViewModel.offersState.value = OffersState("launcher", 15)
        cpaViewModel.cpaOffers
    }

    // Each source forwards its updates through a combiner that receives both the mediator and this
    // page. The merged model is only read by the observer set up in onCreate.
    private val contentLiveData by lazy {
        MediatorLiveData<NegativeOneUiModel>().apply {
            addSource(weatherLiveData, PrimaryStateCombiner(this, this@NegativeOne))
            addSource(potdLiveData, SecondaryStateCombiner(this, this@NegativeOne))
            addSource(newsLiveData, TertiaryStateCombiner(this, this@NegativeOne))
            addSource(cpaLiveData, QuaternaryStateCombiner(this, this@NegativeOne))
        }
    }

    // Built on first access through ControllerFactory. Because init passes it to setController, it
    // exists from construction.
    val controller by lazy(ControllerFactory(context))

    // Keyed by ad unit id. createAdView fills it, and the delayed cleanup destroys and empties it.
    private val adLoaders = mutableMapOf<String, NativeAdHolder>()

    // Clears the page and releases loaded ads some time after the page was left
    private val retryRunnable = Runnable {
        controller.setData(null, this)
        for (loader in adLoaders.values) {
            loader.destroy()
        }
        adLoaders.clear()
    }

    private val swipeRefreshLayout: SwipeRefreshLayout?

    private val recyclerView: EpoxyRecyclerView?


    init {
        View.inflate(context, R.layout.layout_negative_one, this)
        val progressViewSize = context.resources.getDimensionPixelSize(R.dimen.workspace_card_unified_size)
        val itemSpacing = context.resources.getDimensionPixelSize(R.dimen.workspace_card_item_spacing)
        swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.apply {
            // The spinner starts at half a card's size and rests at a full card's size. For
            // example, a 96 px card gives offsets of 48 and 96.
            setProgressViewOffset(true, progressViewSize / 2, progressViewSize)
            setOnRefreshListener { refreshData() }
        }

        recyclerView = findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.apply {
            setItemSpacingPx(itemSpacing)
            setController(controller)
        }
        // Adding the observer replays missed lifecycle events, so onCreate runs even when the
        // activity is already created.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun setTopOffset(top: Int, bottom: Int) {
        // Only the bottom inset becomes list padding, so the last card can scroll clear of it. The
        // top is left to the base class.
        super.setTopOffset(top, bottom)
        recyclerView?.let { view ->
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        contentLiveData.observe(owner) { state ->
            if(state.weather != null && state.potd != null && state.news != null && state.cpaOffers != null) {
                controller.setData(state, this)
                swipeRefreshLayout?.isRefreshing = false
            }
        }
    }

    // Registered during construction, because the Activity Result API only accepts registrations
    // before the activity reaches STARTED. The callback is empty, so after granting the permission
    // the user has to tap share again.
    private val permissionLauncher: ActivityResultLauncher<String> = (context as Launcher)
        .registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onPhotoShare(view: View, potd: PhotoOfTheDay) {
        // Only API 28 and lower need the storage permission here. Without it, the request dialog
        // is shown and the share stops at this point.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !ContextUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return
        }
        // The download result is observed on the view's lifecycle owner. PhotoPreviewOpener acts
        // only on a successful, non-null URI.
        potdViewModel.downloadPhoto(potd).observe(view.context as LifecycleOwner, PhotoPreviewOpener(view))
    }

    override fun onPhotoClick(view: View, potd: PhotoOfTheDay) {
        val message: Spanned = HtmlCompat.fromHtml(
            "<a href=\"" + potd.copyrightLink + "\">" + potd.copyright + "</a>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        val dialog: AlertDialog = MaterialAlertDialogBuilder(view.context)
            .setTitle(potd.title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
        dialog.setOnShowListener(DialogLinkClickBinder(view, dialog))
        dialog.show()
    }

    override fun onRefreshClick(view: View) {
        // Uses the same weather reload trigger as refreshData, and leaves the other feeds
        // untouched.
        weatherViewModel.loadData.value = true
    }

    override fun onStartWeatherDetailsActivity(view: View) {
        (view.context as? ActivityStarter)?.onStartWeatherDetailsActivity(view)
        Launcher.LauncherSettings.find(view.context)?.moveToWorkspace(true)
    }

    override fun onStart() {
        resumeChildren(this)
        EmbraceUtils.addBreadcrumb("NegativeOne onPageSelected")
        // Cancels a cleanup posted by onEnd, so returning within ten seconds keeps the current
        // cards and ads.
        removeCallbacks(retryRunnable)
        // Reloads only when the list holds no models, which happens on first show or after the
        // cleanup has cleared it.
        if(controller.adapter.copyOfModels.isEmpty()) {
            refreshData()
        }
    }

    fun refreshData() {
        weatherViewModel.loadData.value = true
        // Setting the value to itself dispatches it again, which makes observers of the photo
        // count run once more.
        potdViewModel.photoCount.run {
            value = value
        }
        // Each call adds a fresh observer, and that observer removes every observer of categories
        // once it sees an error or a result. While the state is loading, it stays attached.
        newsViewModel.categories.observe(context as LifecycleOwner) { state ->
            when(state) {
                is UiState.ErrorResource -> {
                    val oldLiveData = newsViewModel.categories
                    oldLiveData.removeObservers(context as LifecycleOwner)
                    AppLogger.e(state.error, "refreshData: failed to load categories" )
                }
                is UiState.LoadingResource -> {}
                is UiState.LoadResultSuccess -> {
                    val oldLiveData = newsViewModel.categories
                    oldLiveData.removeObservers(context as LifecycleOwner)
                    // An empty category list sends no news request.
                    state.data.firstOrNull()?.let {
                        newsViewModel.request.value = EetNewsListViewModel.CategoryRequest(it.id, 10, 1)
                    }
                }
            }
        }
    }

    override fun onCloseClick(view: View) {
        context.startActivity(Intent(context, EetWebGamesActivity::class.java))
        Launcher.LauncherSettings.find(view.context)?.moveToWorkspace(true)
    }

    override fun onEnd() {
        pauseChildren(this)
        // The delay is in milliseconds, so the cleanup runs ten seconds after the page is left
        // unless onStart cancels it first.
        postDelayed(retryRunnable, 10000)
    }

    override fun onOfferClick(view: View, offer: CpaOffer) {
        // Starts the offer screen with the offers list beneath it, so pressing Back from the offer
        // lands on the list.
        TaskStackBuilder.create(context)
            .addNextIntent(EetCpaOffersListActivity.IntentFactory.createIntent(context))
            .addNextIntent(
                EetCpaOfferActivity.IntentFactory.createIntent(context, offer)
            )
            .startActivities()
        Launcher.LauncherSettings.find(view.context)?.moveToWorkspace(true)
    }

    override fun onListLoaded(view: View, list: List<NewsArticleEntity>?) {
        // The list opens at the category of the first loaded article. A null or empty list passes
        // a null id.
        val context = view.context
        context.startActivity(
            EetNewsListActivity.IntentBuilder.createIntent(
                context,
                list?.firstOrNull()?.category?.id,
                null
            )
        )
        Launcher.LauncherSettings.find(view.context)?.moveToWorkspace(true)
    }

    override fun onItemClick(view: View, article: NewsArticleEntity) {
        // Builds a back stack that puts the news list for this article under a custom tab showing
        // the article page, so leaving the tab returns to the list.
        TaskStackBuilder.create(context)
            .addNextIntent(
                EetNewsListActivity.IntentBuilder.createIntent(
                    context,
                    null,
                    article
                )
            )
            .addNextIntent(
                CustomTabsIntent.Builder()
                    .setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM)
                    .apply {
                        addSearchBar(context)
                    }.build().intent.apply {
                        data = Uri.parse(article.pageUrl)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
            )
            .startActivities()
        Launcher.LauncherSettings.find(view.context)?.moveToWorkspace(true)
    }

    override fun createAdView(
        requestId: Int,
        unitId: String,
        pageId: String,
        viewBinder: MaxNativeAdViewBinder?
    ): MaxNativeAdView? {
        // For example, the first call for a unit finds no holder, creates one that starts loading
        // and returns null. A later call, made after that holder's ad is set, returns a fresh view
        // rendered from the same ad.
        val loader = adLoaders[unitId]
        if (loader != null) {
            val nativeAd = loader.ad
            val adView = if (nativeAd != null) {
                MaxNativeAdView(viewBinder, loader.context).also {
                    loader.render(it, nativeAd)
                }
            } else {
                null
            }
            if (adView != null) {
                return adView
            }
        }
        // A holder without an ad, including one that is still loading, is destroyed and replaced
        // by a new request under the same unit id.
        loader?.destroy()
        adLoaders[unitId] =
            NativeAdHolder(context, pageId, unitId, ModelChangeNotifier(this, requestId))
                .apply {
                    loadAd()
                }

        return null
    }

    override fun onMoreClick(view: View) {
        context.startActivity(
            EetCpaOffersListActivity.IntentFactory.createIntent(context)
        )
        Launcher.LauncherSettings.find(view.context)?.moveToWorkspace(true)
    }

    class ControllerFactory(private val context: Context): () -> NegativeOneController {
        /**
         * Serves as the lazy initializer for controller, so the controller is built with this
         * page's context.
         */
        override fun invoke(): NegativeOneController = NegativeOneController(context)
    }

    // Opens a link of the photo's copyright dialog in a custom tab and closes the dialog.
    class DialogLinkHandler(private val view: View, private val dialog: AlertDialog): (String) -> Unit {
        override fun invoke(url: String) {
            dialog.dismiss()
            CustomTabsIntent.Builder().build().launchUrl(view.context, Uri.parse(url))
        }
    }

    class PhotoPreviewOpener(private val view: View): (Result<Uri?>) -> Unit {
        override fun invoke(st: Result<Uri?>) {
            // A failed download or a null URI leaves nothing to preview and is ignored.
            val uri = st.getOrNull() ?: return
            view.context.startActivity(
                Intent(view.context, PhotoPreviewActivity::class.java).setData(uri)
            )
        }
    }

}
