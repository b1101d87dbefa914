/*
 * Creates the launcher's view models on demand and exposes them through a map keyed by fully
 * qualified class name. Each view model type has a LazyViewModelProvider field that holds this
 * factory and a fixed id from 0 to 28. getHiltViewModelMap packs those fields into an immutable
 * map, and nothing is built until a caller invokes get() on one of them. get() switches on the id,
 * fetches dependencies from the AppHiltComponent's providers, and returns a new view model each
 * time. createCpaApi and AppHiltComponent.createLocationClient assemble the dependencies that need
 * more than one provider call.
 */
package app.actions

import androidx.lifecycle.ViewModel
import com.ralvolia.feature.wallpapers.ui.WallpapersViewModel
import com.prilator.premium.ui.PremiumViewModel
import com.google.common.collect.ImmutableMap
import easy.launcher.allapps.vm.AllAppsViewModel
import easy.launcher.allapps.hiddenapps.HiddenAppsViewModel
import easy.launcher.contacts.data.FavoriteContactsViewModel
import easy.launcher.cpa.ui.fragment.explore.ExploreViewModel
import easy.launcher.cpa.ui.fragment.tlc.TopLevelCategoryViewModel
import easy.launcher.cpa.ui.vm.CpaContentViewModel
import easy.launcher.cpa.ui.vm.CpaInstallsViewModel
import easy.launcher.cpa.ui.vm.CpaOffersViewModel
import easy.launcher.data.agenda.CalendarAgendaViewModel
import easy.launcher.data.gallery.PhotoGalleryViewModel
import easy.launcher.data.mru.MruViewModel
import easy.launcher.data.potd.PhotoOfTheDayViewModel
import easy.launcher.data.weather.WeatherConditionsViewModel
import easy.launcher.news.ui.EetNewsListViewModel
import easy.launcher.news.ui.EetNewsSearchViewModel
import easy.launcher.news.ui.EetNewsSourceViewModel
import easy.launcher.news.ui.EetNewsSourcesViewModel
import easy.launcher.news.ui.EetNewsUserViewModel
import easy.launcher.qrscanner.ScannerViewModel
import easy.launcher.search.GoogleSearchViewModel
import easy.launcher.search.WebArticleViewModel
import easy.launcher.search.vm.SearchSuggestionsViewModel
import easy.launcher.search.vm.SearchViewModel
import easy.launcher.weather.WeatherHourlyViewModel
import easy.launcher.weather.WeatherMainNewsViewModel
import easy.launcher.weather.WeatherMainViewModel
import easy.launcher.weather.WeatherMapViewModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import appcontext.ApplicationModule
import api.ApiClientHolder
import cpa.CpaApi
import dagger.internal.Preconditions
import javax.inject.Provider
import app.network.interceptors.DeviceHeadersInterceptor
import interceptors.PackageHeaderInterceptor
import wallpaper.network.WallpaperCategoryApi
import launcher.LauncherContext
import launcher.hiddenapps.HiddenAppsConfig
import app.mru.store.ExcludedAppsFilter
import app.suggest.AppSearchSource
import app.suggest.RecentSearchSource
import app.suggest.SiteSuggestSource
import app.suggest.SuggestionSource
import app.suggest.WebSuggestSource

class ViewModelFactory(
    val component: AppHiltComponent, module: ServiceComponent
) : ViewModelInjectorBase() {

    /**
     * Ids follow the alphabetical order of the view models' simple names, from AllAppsViewModel at
     * 0 to WebArticleViewModel at 28. The id alone decides what get() builds, and the result is
     * cast to T without a check. Adding a view model therefore needs a matching field, map key and
     * get() branch that all use the same id.
     */
    var allAppsProvider: LazyViewModelProvider<AllAppsViewModel> =
        LazyViewModelProvider(component, this, 0)

    var calendarAgendaProvider: LazyViewModelProvider<CalendarAgendaViewModel> =
        LazyViewModelProvider(component, this, 1)

    var cpaContentProvider: LazyViewModelProvider<CpaContentViewModel> =
        LazyViewModelProvider(component, this, 2)

    var cpaInstallsProvider: LazyViewModelProvider<CpaInstallsViewModel> =
        LazyViewModelProvider(component, this, 3)

    /**
     * Ids 4, 10 and 21 all call createCpaApi; their branches differ only in the view model class
     * they construct.
     */
    var cpaOffersProvider: LazyViewModelProvider<CpaOffersViewModel> =
        LazyViewModelProvider(component, this, 4)

    /**
     * Ids 5 to 9 each need only newsRepositoryProvider.get(), called once per construction.
     */
    var eetNewsListProvider: LazyViewModelProvider<EetNewsListViewModel> =
        LazyViewModelProvider(component, this, 5)

    var eetNewsSearchProvider: LazyViewModelProvider<EetNewsSearchViewModel> =
        LazyViewModelProvider(component, this, 6)

    var eetNewsSourceProvider: LazyViewModelProvider<EetNewsSourceViewModel> =
        LazyViewModelProvider(component, this, 7)

    var eetNewsSourcesProvider: LazyViewModelProvider<EetNewsSourcesViewModel> =
        LazyViewModelProvider(component, this, 8)

    var eetNewsUserProvider: LazyViewModelProvider<EetNewsUserViewModel> =
        LazyViewModelProvider(component, this, 9)

    var exploreProvider: LazyViewModelProvider<ExploreViewModel> =
        LazyViewModelProvider(component, this, 10)

    var favoriteContactsProvider: LazyViewModelProvider<FavoriteContactsViewModel> =
        LazyViewModelProvider(component, this, 11)

    var googleSearchProvider: LazyViewModelProvider<GoogleSearchViewModel> =
        LazyViewModelProvider(component, this, 12)

    var hiddenAppsProvider: LazyViewModelProvider<HiddenAppsViewModel> =
        LazyViewModelProvider(component, this, 13)

    var mruProvider: LazyViewModelProvider<MruViewModel> =
        LazyViewModelProvider(component, this, 14)

    var photoGalleryProvider: LazyViewModelProvider<PhotoGalleryViewModel> =
        LazyViewModelProvider(component, this, 15)

    var photoOfTheDayProvider: LazyViewModelProvider<PhotoOfTheDayViewModel> =
        LazyViewModelProvider(component, this, 16)

    var premiumProvider: LazyViewModelProvider<PremiumViewModel> =
        LazyViewModelProvider(component, this, 17)

    var scannerProvider: LazyViewModelProvider<ScannerViewModel> =
        LazyViewModelProvider(component, this, 18)

    var searchSuggestionsProvider: LazyViewModelProvider<SearchSuggestionsViewModel> =
        LazyViewModelProvider(component, this, 19)

    var searchProvider: LazyViewModelProvider<SearchViewModel> =
        LazyViewModelProvider(component, this, 20)

    var topLevelCategoryProvider: LazyViewModelProvider<TopLevelCategoryViewModel> =
        LazyViewModelProvider(component, this, 21)

    var wallpapersProvider: LazyViewModelProvider<WallpapersViewModel> =
        LazyViewModelProvider(component, this, 22)

    var weatherConditionsProvider: LazyViewModelProvider<WeatherConditionsViewModel> =
        LazyViewModelProvider(component, this, 23)

    var weatherHourlyProvider: LazyViewModelProvider<WeatherHourlyViewModel> =
        LazyViewModelProvider(component, this, 24)

    var weatherMainNewsProvider: LazyViewModelProvider<WeatherMainNewsViewModel> =
        LazyViewModelProvider(component, this, 25)

    var weatherMainProvider: LazyViewModelProvider<WeatherMainViewModel> =
        LazyViewModelProvider(component, this, 26)

    var weatherMapProvider: LazyViewModelProvider<WeatherMapViewModel> =
        LazyViewModelProvider(component, this, 27)

    /**
     * This is the last of 29 fields, which matches the size passed to builderWithExpectedSize.
     */
    var webArticleProvider: LazyViewModelProvider<WebArticleViewModel> =
        LazyViewModelProvider(component, this, 28)

    /**
     * A new map is built on every call. ImmutableMap.Builder.build throws IllegalArgumentException
     * if two puts share a key, so each key must be unique. A lookup finds a provider only when the
     * key string matches the view model's real class name exactly.
     */
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
            // The size 29 is only a presize hint. Values go in as Any so that providers with
            // different type arguments fit one builder.
            val builder = ImmutableMap.builderWithExpectedSize<String, Any>(29)
            // Entry order follows the id order of the fields.
            builder.put("easy.launcher.allapps.vm.AllAppsViewModel", allAppsProvider)
            builder.put("easy.launcher.data.agenda.CalendarAgendaViewModel", calendarAgendaProvider)
            builder.put("easy.launcher.cpa.ui.vm.CpaContentViewModel", cpaContentProvider)
            builder.put("easy.launcher.cpa.ui.vm.CpaInstallsViewModel", cpaInstallsProvider)
            builder.put("easy.launcher.cpa.ui.vm.CpaOffersViewModel", cpaOffersProvider)
            builder.put("easy.launcher.news.ui.EetNewsListViewModel", eetNewsListProvider)
            builder.put("easy.launcher.news.ui.EetNewsSearchViewModel", eetNewsSearchProvider)
            builder.put("easy.launcher.news.ui.EetNewsSourceViewModel", eetNewsSourceProvider)
            builder.put("easy.launcher.news.ui.EetNewsSourcesViewModel", eetNewsSourcesProvider)
            builder.put("easy.launcher.news.ui.EetNewsUserViewModel", eetNewsUserProvider)
            builder.put(
                "easy.launcher.cpa.ui.fragment.explore.ExploreViewModel",
                exploreProvider
            )
            builder.put(
                "easy.launcher.contacts.data.FavoriteContactsViewModel",
                favoriteContactsProvider
            )
            builder.put("easy.launcher.search.GoogleSearchViewModel", googleSearchProvider)
            builder.put(
                "easy.launcher.allapps.hiddenapps.HiddenAppsViewModel",
                hiddenAppsProvider
            )
            builder.put("easy.launcher.data.mru.MruViewModel", mruProvider)
            builder.put("easy.launcher.data.gallery.PhotoGalleryViewModel", photoGalleryProvider)
            builder.put("easy.launcher.data.potd.PhotoOfTheDayViewModel", photoOfTheDayProvider)
            builder.put("com.prilator.premium.ui.PremiumViewModel", premiumProvider)
            builder.put("easy.launcher.qrscanner.ScannerViewModel", scannerProvider)
            builder.put(
                "easy.launcher.search.vm.SearchSuggestionsViewModel",
                searchSuggestionsProvider
            )
            builder.put("easy.launcher.search.vm.SearchViewModel", searchProvider)
            builder.put(
                "easy.launcher.cpa.ui.fragment.tlc.TopLevelCategoryViewModel",
                topLevelCategoryProvider
            )
            builder.put("com.ralvolia.feature.wallpapers.ui.WallpapersViewModel", wallpapersProvider)
            builder.put(
                "easy.launcher.data.weather.WeatherConditionsViewModel",
                weatherConditionsProvider
            )
            builder.put("easy.launcher.weather.WeatherHourlyViewModel", weatherHourlyProvider)
            builder.put(
                "easy.launcher.weather.WeatherMainNewsViewModel",
                weatherMainNewsProvider
            )
            builder.put("easy.launcher.weather.WeatherMainViewModel", weatherMainProvider)
            builder.put("easy.launcher.weather.WeatherMapViewModel", weatherMapProvider)
            builder.put("easy.launcher.search.WebArticleViewModel", webArticleProvider)
            // The cast is unchecked and erased at runtime. It holds because every value put above
            // is a LazyViewModelProvider whose get() returns a ViewModel subclass.
            @Suppress("UNCHECKED_CAST")
            return builder.build() as Map<String, Provider<ViewModel>>
        }

    /**
     * Always returns an empty immutable map, so no key resolves to an assisted factory through
     * this class.
     */
    override fun getHiltViewModelAssistedMap(): Map<String, Any> = ImmutableMap.of()

    companion object {
        /**
         * Builds a new CpaApi on each call, so providers 4, 10 and 21 each get their own instance.
         * The context is checked for null before use.
         */
        fun createCpaApi(module: ViewModelFactory): CpaApi {
            // Reads the context through module.component, which is the same component the provider
            // fields hold.
            val context = module.component.appContextModule.context
            Preconditions.checkNotNullFromProvides(context)
            // Each call also wraps the result of httpClientProvider.get() together with the
            // context in a new ApiClientHolder.
            return CpaApi(
                ApiClientHolder(
                    context,
                    module.component.httpClientProvider.get()
                )
            )
        }
    }

    /**
     * Dispatches on providerId and caches nothing. Every get() runs the matching constructor again
     * and also rebuilds wrappers such as HiddenAppsConfig, ExcludedAppsFilter, LauncherContext and
     * the suggestion sources. The fields pass the factory's component as component and the factory
     * itself as module, so module.component and component refer to the same object.
     */
    class LazyViewModelProvider<T>(
        val component: AppHiltComponent,
        val module: ViewModelFactory,
        val providerId: Int
    ) : Provider<T> {
        /**
         * An id without a branch throws AssertionError with the id as its message; for example, id
         * 29 reaches else.
         */
        override fun get(): T = when (providerId) {
            // The hidden apps repository provider is called twice, once for HiddenAppsConfig and
            // once as a direct argument. Whether both calls return one instance depends on that
            // provider's scope.
            0 -> AllAppsViewModel(
                ApplicationModule.provideApplication(component.appContextModule),
                HiddenAppsConfig(
                    module.component.hiddenAppsRepositoryProvider.get()
                ),
                component.hiddenAppsRepositoryProvider.get()
            )
            1 -> {
                // The context is checked for null before being passed to the view model.
                val context = component.appContextModule.context
                Preconditions.checkNotNullFromProvides(context)
                CalendarAgendaViewModel(context)
            }
            // Takes the client from httpClientProvider directly, instead of going through
            // createCpaApi like ids 4, 10 and 21.
            2 -> CpaContentViewModel(
                ApplicationModule.provideApplication(component.appContextModule),
                component.httpClientProvider.get()
            )
            3 -> CpaInstallsViewModel(
                ApplicationModule.provideApplication(component.appContextModule),
                component.cpaInstallsDatabaseProvider.get()
            )
            4 -> CpaOffersViewModel(
                ApplicationModule.provideApplication(component.appContextModule),
                createCpaApi(module)
            )
            5 -> EetNewsListViewModel(component.newsRepositoryProvider.get())
            6 -> EetNewsSearchViewModel(component.newsRepositoryProvider.get())
            7 -> EetNewsSourceViewModel(component.newsRepositoryProvider.get())
            8 -> EetNewsSourcesViewModel(component.newsRepositoryProvider.get())
            9 -> EetNewsUserViewModel(component.newsRepositoryProvider.get())
            10 -> ExploreViewModel(
                ApplicationModule.provideApplication(component.appContextModule),
                createCpaApi(module)
            )
            11 -> FavoriteContactsViewModel(
                ApplicationModule.provideApplication(component.appContextModule),
                component.contentResolverProvider.get()
            )
            // Passes no Application; this view model takes only the results of the suggest and
            // trends API providers.
            12 -> GoogleSearchViewModel(
                component.suggestApisProvider.get(),
                component.trendsApisProvider.get()
            )
            13 -> HiddenAppsViewModel(
                ApplicationModule.provideApplication(component.appContextModule),
                component.hiddenAppsRepositoryProvider.get()
            )
            // The application and database are fetched before the context check, so those provider
            // calls have already run if a null context throws.
            14 -> {
                val application = ApplicationModule.provideApplication(component.appContextModule)
                val database = component.mruDatabaseProvider.get()
                val context = module.component.appContextModule.context
                Preconditions.checkNotNullFromProvides(context)
                MruViewModel(
                    application,
                    database,
                    ExcludedAppsFilter(
                        context,
                        module.component.hiddenAppsRepositoryProvider.get()
                    )
                )
            }
            // Ids 15 and 17 need only the Application from appContextModule.
            15 -> PhotoGalleryViewModel(ApplicationModule.provideApplication(component.appContextModule))
            // LauncherContext is rebuilt around launcherApisProvider.get() on each call.
            16 -> PhotoOfTheDayViewModel(
                ApplicationModule.provideApplication(component.appContextModule),
                LauncherContext(
                    component.launcherApisProvider.get()
                )
            )
            17 -> PremiumViewModel(ApplicationModule.provideApplication(component.appContextModule))
            18 -> ScannerViewModel(
                ApplicationModule.provideApplication(component.appContextModule),
                component.barcodeRepositoryProvider.get()
            )
            // The four sources are passed in this order and all share one checked context. The
            // site and web sources also take their API objects, which are fetched before the array
            // is built.
            19 -> {
                val application = ApplicationModule.provideApplication(component.appContextModule)
                val context = component.appContextModule.context
                Preconditions.checkNotNullFromProvides(context)
                val suggestApi = component.suggestApisProvider.get()
                val sitePlugApi = component.sitePlugApisProvider.get()
                SearchSuggestionsViewModel(
                    application,
                    arrayOf<SuggestionSource<*>>(
                        AppSearchSource(context),
                        SiteSuggestSource(context, sitePlugApi),
                        RecentSearchSource(context),
                        WebSuggestSource(context, suggestApi)
                    )
                )
            }
            // Ids 20 and 25 both draw on searchContentApisProvider.
            20 -> SearchViewModel(component.searchContentApisProvider.get())
            21 -> TopLevelCategoryViewModel(
                ApplicationModule.provideApplication(component.appContextModule),
                createCpaApi(module)
            )
            // Builds a new Retrofit service on each call. The timeout client is extended through
            // newBuilder(), so the added interceptors apply only to this derived client and the
            // shared client is not changed.
            22 -> {
                val application = ApplicationModule.provideApplication(component.appContextModule)
                val context = component.appContextModule.context
                Preconditions.checkNotNullFromProvides(context)
                // This branch uses timeoutHttpClientProvider, whereas createCpaApi uses
                // httpClientProvider.
                val client = component.timeoutHttpClientProvider.get()
                val builder = Retrofit.Builder()
                    .baseUrl("https://api.example/api/v1/wallpapers/")
                val clientBuilder = client.newBuilder()
                // The package name comes from the context checked above and is handed to
                // PackageHeaderInterceptor.
                val packageName = context.packageName
                // OkHttp runs application interceptors in the order they are added, so the package
                // header interceptor runs before the device headers interceptor.
                val wallpaperCategoryApi = builder.client(
                    clientBuilder.addInterceptor(PackageHeaderInterceptor(packageName))
                        .addInterceptor(DeviceHeadersInterceptor(context))
                        .build()
                ).addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(WallpaperCategoryApi::class.java)
                WallpapersViewModel(application, wallpaperCategoryApi)
            }
            // Ids 23, 26 and 27 each call AppHiltComponent.createLocationClient on every get(),
            // alongside weatherRepositoryProvider.
            23 -> WeatherConditionsViewModel(
                ApplicationModule.provideApplication(component.appContextModule),
                AppHiltComponent.createLocationClient(component),
                component.weatherRepositoryProvider.get()
            )
            24 -> WeatherHourlyViewModel(component.weatherRepositoryProvider.get())
            25 -> WeatherMainNewsViewModel(component.searchContentApisProvider.get())
            // Takes the same arguments as id 23 plus the weather DAO. Id 27 drops the Application
            // but keeps the location client, the repository and the DAO.
            26 -> WeatherMainViewModel(
                ApplicationModule.provideApplication(component.appContextModule),
                AppHiltComponent.createLocationClient(component),
                component.weatherRepositoryProvider.get(),
                component.weatherDaoProvider.get()
            )
            27 -> WeatherMapViewModel(
                AppHiltComponent.createLocationClient(component),
                component.weatherRepositoryProvider.get(),
                component.weatherDaoProvider.get()
            )
            // Takes no dependencies at all.
            28 -> WebArticleViewModel()
            else -> throw AssertionError(providerId)
        } as T

    }
}
