/*
 * Turns a NegativeOneUiModel and a WorkspaceCallbacks into Epoxy models, and Epoxy calls
 * buildModels with both each time new data is set. Sections are added in the order of a key set
 * read from preferences, falling back to the model's default keys, and every section builder
 * appends to the same model list. The news, photo and offer sections show a progress model while
 * loading, and add titles, content and native ads only on success with data. Ads take their
 * position from the count of models already built, so reordering sections shifts those positions.
 */
package easy.launcher.workspace

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.news.NewsArticleEntity
import app.cards.CpaOfferModel2
import app.cards.CpaOffersModelGroup
import app.cards.CurrentConditionsModel
import app.cards.MrecCardModel
import app.cards.NativeAdModelWithHolder
import app.cards.NewsArticleModel2
import app.cards.PhotoOfTheDayModelGroup
import app.cards.PotdFullsizeModel
import app.cards.PotdThumbnailModel
import app.cards.WorkspaceButtonModel
import app.cards.WorkspaceProgressModel
import app.cards.WorkspaceTitleModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.ralvolia.config.RemoteConfigExtension
import easy.launcher.R
import app.workspace.ui.NegativeOneUiModel
import app.workspace.ui.WorkspaceCallbacks
import prefs.PreferencesProvider
import app.network.interceptors.UiState
import nativeads.NativeAdBinders

class NegativeOneController(val context: Context) :
    Typed2EpoxyController<NegativeOneUiModel, WorkspaceCallbacks>() {

    /**
     * This media native ad unit and binder are shared by the offers, news and photo sections; the
     * weather section uses the banner pair below.
     */
    private val nativeAdUnitId = context.getString(R.string.adNativeMediaUnitId)
    private val nativeBinder = NativeAdBinders.forLayout(R.layout.layout_max_native_ad_media_view).build()

    private val nativeBannerAdUnitId = context.getString(R.string.admobNativeAdUnitId)
    private val nativeBannerBinder = NativeAdBinders.forLayout(R.layout.layout_max_native_ad).build()

    // Remote banner URL, falling back to the bundled games banner drawable
    private val gamesBannerAdUri =
        RemoteConfigExtension.getRemoteConfigPrefs(context).getString("games_banner_ad_url", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { runCatching { Uri.parse(it) }.getOrNull() }
            ?: Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.resources.getResourcePackageName(R.drawable.banner_games))
                .appendPath(context.resources.getResourceTypeName(R.drawable.banner_games))
                .appendPath(context.resources.getResourceEntryName(R.drawable.banner_games))
                .build()

    override fun buildModels(model: NegativeOneUiModel?, callbacks: WorkspaceCallbacks) {
        // A null model adds no models. Sections follow the iteration order of the set. Keys not
        // matched below are skipped, and if both the stored set and sectionKeys are null, nothing
        // is built.
        if (null == model) return
        (PreferencesProvider.getInstance(context).sharedPreferences.getStringSet("negative_one_order", null)
            ?: NegativeOneUiModel.sectionKeys)?.also { defaultOrder ->
            defaultOrder.forEach { key ->
                when (key) {
                    "headlineNews" -> {
                        buildNewsSection(model, callbacks)
                    }
                    "photoOfTheDay" -> {
                        buildPotdSection(model, callbacks)
                    }
                    "currentConditions" -> {
                        buildWeatherSection(model, callbacks)
                    }
                    "cpaOffersAndGames" -> {
                        buildCpaOffersSection(model, callbacks)
                    }
                }
            }
        }
    }

    /**
     * Adds a spinner while offers load. On success with at least one offer, it adds the title, up
     * to five offers in one group, the games banner and a native ad. An empty list or any other
     * state adds nothing.
     */
    private fun buildCpaOffersSection(
        model: NegativeOneUiModel,
        callbacks: WorkspaceCallbacks
    ) {
        val cpaOffers = model.cpaOffers
        if (cpaOffers is UiState.LoadingResource) {
            add(
                WorkspaceProgressModel().apply {
                    id("cpa_offers_loading")
                }
            )
        } else if (cpaOffers is UiState.LoadResultSuccess && cpaOffers.data.offers.isNotEmpty()) {
            add(
                WorkspaceTitleModel().apply {
                    id("cpa_offers_title")
                    titleRes(R.string.cpa_offers_title)
                    clickListener { view -> callbacks.onMoreClick(view) }
                }
            )

            val featuredOffers = cpaOffers.data.offers.take(5)

            val cpaOffersModelGroup = CpaOffersModelGroup()
            cpaOffersModelGroup.cpaOffersGroup()

            featuredOffers.forEach { cpaOffer ->
                val cpaOfferModel = CpaOfferModel2()
                // Model ids come from offer ids, so two offers sharing an id would give two models
                // the same Epoxy id.
                cpaOfferModel.id("cpa_offer_${cpaOffer.id}")
                cpaOfferModel.setCpaOffer(cpaOffer)
                cpaOfferModel.setClickListener { view -> callbacks.onOfferClick(view, cpaOffer) }
                cpaOffersModelGroup.add(cpaOfferModel)
            }

            add(cpaOffersModelGroup)

            add(
                MrecCardModel().apply {
                    webGamesAd()
                    // Shows the remote banner URI, or the bundled drawable fallback, both resolved
                    // once at construction.
                    setImageUri(gamesBannerAdUri)
                    setClickListener { view -> callbacks.onCloseClick(view) }
                }
            )

            // This is read before the add, so it equals the index the ad takes among models built
            // so far. For example, with offers built first, the title, group and banner occupy 0
            // to 2 and the ad gets 3.
            val adPosition = modelCountBuiltSoFar
            add(
                NativeAdModelWithHolder().apply {
                    id("cpa_offers_ad")
                    adPosition(adPosition)
                    adUnitId(nativeAdUnitId)
                    adViewBinder(nativeBinder)
                    adCallbacks(callbacks)
                    adPlacement("cpa_offers_ad")
                }
            )
        }
    }

    /**
     * Adds a spinner while news loads. On success with articles, it adds a title, every article
     * with native ads interleaved, and a view-more button.
     */
    private fun buildNewsSection(
        model: NegativeOneUiModel,
        callbacks: WorkspaceCallbacks
    ) {
        val news = model.news

        if (news is UiState.LoadingResource) {
            add(
                WorkspaceProgressModel().apply {
                    id("news_loading")
                }
            )
        } else if (news is UiState.LoadResultSuccess && news.data.isNotEmpty()) {
            add(
                WorkspaceTitleModel().apply {
                    id("news_title")
                    titleRes(R.string.headline_news_title)
                    // The title and the button both pass the full loaded article list to
                    // onListLoaded. The cast relies on model.news still being the success state
                    // checked above.
                    clickListener { view ->
                        callbacks.onListLoaded(view, (model.news as UiState.LoadResultSuccess<List<NewsArticleEntity>>).data)
                    }
                }
            )

            news.data.forEachIndexed { index, newsArticle ->
                if (index > 2 && index % 4 == 0) { // ad before every fourth article, starting at index 4
                    // With news built first, the title is model 0 and articles 0 to 3 are models 1
                    // to 4, so the first ad is news_group_ad_5. Putting the position in the id
                    // keeps each interleaved ad distinct.
                    val adPosition = modelCountBuiltSoFar
                    val adId = "news_group_ad_$adPosition"
                    add(
                        NativeAdModelWithHolder().apply {
                            id(adId)
                            adPosition(adPosition)
                            adUnitId(nativeAdUnitId)
                            adViewBinder(nativeBinder)
                            adCallbacks(callbacks)
                            adPlacement(adId)
                        }
                    )
                }
                add(
                    NewsArticleModel2().apply {
                        id("news_article_${newsArticle.id}")
                        setArticle(newsArticle)
                        setClickListener { view -> callbacks.onItemClick(view, newsArticle) }
                    }
                )
            }

            add(
                WorkspaceButtonModel().apply {
                    setViewMore()
                    setTextResource()
                    setClickListener { view ->
                        callbacks.onListLoaded(view, (model.news as UiState.LoadResultSuccess<List<NewsArticleEntity>>).data)
                    }
                }
            )
        }
    }

    /**
     * Adds a spinner while photos load. On success with data, it adds a title with no click
     * handler, a group of at most seven photos and a native ad after the group.
     */
    private fun buildPotdSection(
        model: NegativeOneUiModel,
        callbacks: WorkspaceCallbacks
    ) {
        val potd = model.potd
        if (potd is UiState.LoadingResource) {
            add(
                WorkspaceProgressModel().apply {
                    id("potd_loading")
                }
            )
        } else if (potd is UiState.LoadResultSuccess && potd.data.isNotEmpty()) {
            add(
                WorkspaceTitleModel().apply {
                    id("potd_title")
                    titleRes(R.string.potd_card_title)
                }
            )

            val count = 7
            val potdModelGroup = PhotoOfTheDayModelGroup()
            potdModelGroup.setPotdGroup()
            // The first photo gets the full-size model and the rest get thumbnails, so seven
            // photos give one full-size and six thumbnails. Ids use startDate, so two photos with
            // the same start date would share an id.
            potd.data.take(count).forEachIndexed { idx, photoOfTheDay ->
                if (idx == 0) {
                    val potdFullsizeModel = PotdFullsizeModel()
                    potdFullsizeModel.id("potd_photo_${photoOfTheDay.startDate}")
                    potdFullsizeModel.setPotd(photoOfTheDay)
                    potdFullsizeModel.setClickListener { view -> callbacks.onPhotoClick(view, photoOfTheDay) }
                    potdFullsizeModel.setInfoClickListener { view -> callbacks.onPhotoShare(view, photoOfTheDay) }
                    potdModelGroup.add(potdFullsizeModel)
                } else {
                    val potdThumbnailModel = PotdThumbnailModel()
                    potdThumbnailModel.id("potd_photo_${photoOfTheDay.startDate}")
                    potdThumbnailModel.setPotd(photoOfTheDay)
                    potdThumbnailModel.setClickListener { view -> callbacks.onPhotoClick(view, photoOfTheDay) }
                    potdThumbnailModel.setInfoClickListener { view -> callbacks.onPhotoShare(view, photoOfTheDay) }
                    potdModelGroup.add(potdThumbnailModel)
                }
            }

            add(potdModelGroup)

            val adPosition = modelCountBuiltSoFar
            add(
                NativeAdModelWithHolder().apply {
                    id("potd_group_ad")
                    adPosition(adPosition)
                    adUnitId(nativeAdUnitId)
                    adViewBinder(nativeBinder)
                    adCallbacks(callbacks)
                    adPlacement("potd_group_ad")
                }
            )
        }
    }

    /**
     * This section has no loading or empty state. With a non-null weather value it adds the
     * conditions card and a native ad using the banner unit and binder; otherwise it adds nothing.
     */
    private fun buildWeatherSection(
        model: NegativeOneUiModel,
        callbacks: WorkspaceCallbacks
    ) {
        model.weather?.also { current ->
            add(
                CurrentConditionsModel().apply {
                    currentConditions()
                    setCurrent(current)
                    setClickListener { view -> callbacks.onStartWeatherDetailsActivity(view) }
                    setRefreshClickListener { view -> callbacks.onRefreshClick(view) }
                }
            )

            // Same position rule as the other ads: the count of models added before this one,
            // across all earlier sections.
            val adPosition = modelCountBuiltSoFar
            add(
                NativeAdModelWithHolder().apply {
                    id("current_conditions_ad")
                    adPosition(adPosition)
                    adUnitId(nativeBannerAdUnitId)
                    adViewBinder(nativeBannerBinder)
                    adCallbacks(callbacks)
                    adPlacement("current_conditions_ad")
                }
            )
        }
    }
}
