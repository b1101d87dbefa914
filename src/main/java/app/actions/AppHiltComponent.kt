/*
 * Builds the launcher's object graph by hand. Each field holds a lazy provider whose numeric id
 * picks a construction branch in IndexedProvider.get, and that branch pulls its own dependencies
 * from other fields of the same component. Most providers are wrapped in DoubleCheck, so a
 * database, HTTP client, API or repository is built on the first get() and reused afterwards. The
 * five worker-factory providers use SingleCheck instead. getWorkerFactory hands those worker
 * factories to WorkManager in a map keyed by worker class name, so each worker gets a fresh
 * Context and WorkerParameters plus shared dependencies. Nothing is built while the component is
 * being constructed; the first get() on a provider builds it and whatever it depends on.
 */
package app.actions

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.room.Room
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.activity.FlowCollectUtils
import app.analytics2.AppScopeModule
import app.attribution.Attribution
import app.barcode.BarcodeModule
import app.barcode.BarcodeRepository
import app.hidden2.HiddenAppDao
import app.hidden2.HiddenAppRepository
import app.hidden2.HiddenAppsModule
import app.location.LocationService
import app.mru.store.MruDatabasePrefill
import app.network.converter.AnnotationConverterFactory
import app.network.interceptors.AppVersionInterceptor
import app.network.interceptors.DeviceHeadersInterceptor
import app.network.interceptors.LoggingModule
import app.news.db.NewsDao
import app.news.db.NewsModule
import app.news.db.EetNewsRepository
import app.notify.CpaNetworkModule
import app.search.SuggestionService
import app.search.TrendsService
import app.view.size.ContentResolverModule
import app.weather.LocationDao
import app.weather.WeatherModule
import app.weather.WeatherService
import appcontext.AppContextModule
import appcontext.ApplicationModule
import com.ralvolia.api.launcher.LauncherApis
import com.ralvolia.api.location.LocationApis
import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.weather.WeatherApis
import com.ralvolia.config.RemoteConfigWorker
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import content.ContentResolverRepository
import coroutines.SuggestModule
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.SingleCheck
import easy.launcher.LauncherApplication
import easy.launcher.allapps.hiddenapps.HiddenAppsDatabase
import easy.launcher.cpa.installs.CpaInstallsDatabase
import easy.launcher.cpa.installs.CpaInstallsWorker
import easy.launcher.data.mru.MruDatabase
import easy.launcher.data.search.SearchContentApis
import easy.launcher.data.search.SearchModule
import easy.launcher.data.weather.WeatherDatabase
import easy.launcher.news.data.NewsDatabase
import easy.launcher.qrscanner.data.BarcodeDatabase
import easy.launcher.search.notification.SearchBarNotification
import easy.launcher.search.service.SitePlugApis
import easy.launcher.weather.work.CurrentConditionsNotificationWorker
import easy.launcher.weather.work.CurrentTemperatureWorker
import java.util.concurrent.TimeUnit
import launcher.LauncherApiModule
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import preferences.PreferencesModule
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Provider
import standin.BackendRedirect
import util.getVersionCode
import utils.isDebuggable

/**
 * Every branch gets its context from appContextModule, either directly or through
 * ApplicationModule.provideApplication. A null context is rejected by
 * Preconditions.checkNotNullFromProvides with a NullPointerException. That happens the first time
 * the binding is used, not when the component is created.
 */
class AppHiltComponent(
    val appContextModule: AppContextModule,
    val preferencesModule: PreferencesModule,
    val barcodeModule: BarcodeModule,
    val contentResolverModule: ContentResolverModule,
    val appScopeModule: AppScopeModule,
    val newsModule: NewsModule,
    val suggestModule: SuggestModule,
    val hiddenAppsModule: HiddenAppsModule,
    val mruModule: MruDatabasePrefill,
    val cpaNetworkModule: CpaNetworkModule,
    val loggingModule: LoggingModule,
    val launcherApiModule: LauncherApiModule,
    val searchModule: SearchModule,
    val applicationModule: FlowCollectUtils,
    val weatherModule: WeatherModule,
) : WorkerInjectorBase() {
    /**
     * The same object as this; retainedComponentBuilder passes it to every ComponentFactory it
     * creates.
     */
    val self: AppHiltComponent = this

    /**
     * DoubleCheck caches the first get() result under a lock, so every later get() from any thread
     * returns the same CpaInstallsDatabase, built by id 1. Fields can be declared in any order
     * because IndexedProvider only stores the component; a branch reads the fields it needs when
     * get() runs, after construction has finished.
     */
    var cpaInstallsDatabaseProvider: Provider<CpaInstallsDatabase> = DoubleCheck.provider(IndexedProvider(this, 1))
    /**
     * SingleCheck also caches, but without a lock, so concurrent first calls can each build a
     * factory and either one may be kept. The id 0 factory keeps no state and reads the database
     * provider on each create().
     */
    var cpaInstallsWorkerFactoryProvider: Provider<Any> = SingleCheck.provider(IndexedProvider(this, 0))
    /**
     * The shared base client, built by id 4. Ids 3, 6, 15, 19, 20, 22, 25 and 26 all receive it.
     * Ids 15 and 22 derive new clients from it with newBuilder, which keeps its interceptors and
     * adds their own.
     */
    var httpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(IndexedProvider(this, 4))
    var locationApisProvider: Provider<LocationApis> = DoubleCheck.provider(IndexedProvider(this, 3))
    var weatherApisProvider: Provider<WeatherApis> = DoubleCheck.provider(IndexedProvider(this, 6))
    /**
     * Id 5 builds this from the context and the id 6 weather API, which in turn needs the id 4
     * client, so the first get() here builds all three.
     */
    var weatherRepositoryProvider: Provider<WeatherService> = DoubleCheck.provider(IndexedProvider(this, 5))
    var currentConditionsWorkerFactoryProvider: Provider<Any> = SingleCheck.provider(IndexedProvider(this, 2))
    var currentTemperatureWorkerFactoryProvider: Provider<Any> = SingleCheck.provider(IndexedProvider(this, 7))
    var remoteConfigWorkerFactoryProvider: Provider<Any> = SingleCheck.provider(IndexedProvider(this, 8))
    var searchBarWorkerFactoryProvider: Provider<Any> = SingleCheck.provider(IndexedProvider(this, 9))
    /**
     * Holds the Attribution built by id 10 from the Application; injectApplication forces it to be
     * created.
     */
    var hiddenAppsPreferencesProvider: Provider<Attribution> = DoubleCheck.provider(IndexedProvider(this, 10))
    var hiddenAppsDatabaseProvider: Provider<HiddenAppsDatabase> = DoubleCheck.provider(IndexedProvider(this, 13))
    var hiddenAppsDaoProvider: Provider<HiddenAppDao> = DoubleCheck.provider(IndexedProvider(this, 12))
    /**
     * Ids 11, 12 and 13 form a chain: the repository asks for the DAO, and the DAO asks for the
     * database. One get() here opens the hidden_apps database once, and every later call reuses
     * it.
     */
    var hiddenAppsRepositoryProvider: Provider<HiddenAppRepository> = DoubleCheck.provider(IndexedProvider(this, 11))
    var newsApisProvider: Provider<NewsApis> = DoubleCheck.provider(IndexedProvider(this, 15))
    var newsDatabaseProvider: Provider<NewsDatabase> = DoubleCheck.provider(IndexedProvider(this, 17))
    var newsDaoProvider: Provider<NewsDao> = DoubleCheck.provider(IndexedProvider(this, 16))
    /**
     * Id 14 needs the id 15 API and the id 16 DAO, and the DAO opens the id 17 database, so the
     * first get() builds all of them, each cached by its own DoubleCheck.
     */
    var newsRepositoryProvider: Provider<EetNewsRepository> = DoubleCheck.provider(IndexedProvider(this, 14))
    var contentResolverProvider: Provider<ContentResolverRepository> = DoubleCheck.provider(IndexedProvider(this, 18))
    var suggestApisProvider: Provider<SuggestionService> = DoubleCheck.provider(IndexedProvider(this, 19))
    var trendsApisProvider: Provider<TrendsService> = DoubleCheck.provider(IndexedProvider(this, 20))
    var mruDatabaseProvider: Provider<MruDatabase> = DoubleCheck.provider(IndexedProvider(this, 21))
    var launcherApisProvider: Provider<LauncherApis> = DoubleCheck.provider(IndexedProvider(this, 22))
    var barcodeDatabaseProvider: Provider<BarcodeDatabase> = DoubleCheck.provider(IndexedProvider(this, 24))
    /**
     * Id 23 takes its DAO straight from the id 24 database; that DAO has no provider of its own.
     */
    var barcodeRepositoryProvider: Provider<BarcodeRepository> = DoubleCheck.provider(IndexedProvider(this, 23))
    var sitePlugApisProvider: Provider<SitePlugApis.SitePlugApiService> = DoubleCheck.provider(IndexedProvider(this, 25))
    var searchContentApisProvider: Provider<SearchContentApis.SearchApi> = DoubleCheck.provider(IndexedProvider(this, 26))
    /**
     * Id 27 builds this from a fresh OkHttpClient.Builder rather than from the id 4 client. It
     * therefore has its own connection pool and dispatcher as well as its 10-second limits.
     */
    var timeoutHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(IndexedProvider(this, 27))
    var weatherDatabaseProvider: Provider<WeatherDatabase> = DoubleCheck.provider(IndexedProvider(this, 29))
    /**
     * Id 28 reads the DAO from the id 29 database, so the first get() opens the weather database.
     */
    var weatherDaoProvider: Provider<LocationDao> = DoubleCheck.provider(IndexedProvider(this, 28))

    /**
     * Only resolves the Attribution binding: the first call builds it, and the result is dropped
     * because DoubleCheck already keeps the instance.
     */
    override fun injectApplication(application: LauncherApplication) {
        val attribution = hiddenAppsPreferencesProvider.get()
    }

    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        // Always returns the empty immutable set; no entries are contributed.
        return ImmutableSet.of()
    }

    /**
     * Reads the five provider fields without calling get(), so no worker factory is built here.
     * HiltWorkerFactory calls get() later, when WorkManager asks for a worker whose class name
     * matches a key. Each call returns a new HiltWorkerFactory over the same providers.
     */
    override fun getWorkerFactory(): HiltWorkerFactory {
        val cpaInstalls = cpaInstallsWorkerFactoryProvider
        val currentConditions = currentConditionsWorkerFactoryProvider
        val currentTemperature = currentTemperatureWorkerFactoryProvider
        val remoteConfig = remoteConfigWorkerFactoryProvider
        val searchBar = searchBarWorkerFactoryProvider
        // The arguments alternate worker class name and factory provider. Each key must equal the
        // worker's binary class name, hence the '$' before the nested Worker class. If a worker
        // class is renamed or moved and its string is not updated, this factory has no entry for
        // it. WorkManager then falls back to reflection, and that cannot supply the extra
        // constructor arguments CpaInstallsWorker and the weather workers take.
        return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
            ImmutableMap.of(
                "easy.launcher.cpa.installs.CpaInstallsWorker", cpaInstalls,
                "easy.launcher.weather.work.CurrentConditionsNotificationWorker", currentConditions,
                "easy.launcher.weather.work.CurrentTemperatureWorker", currentTemperature,
                "com.ralvolia.config.RemoteConfigWorker", remoteConfig,
                "easy.launcher.search.notification.SearchBarNotification\$Worker", searchBar
            ) as Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>
        )
    }

    /**
     * Returns a new ComponentFactory on each call, all built around this same component.
     */
    override fun retainedComponentBuilder(): ComponentFactory {
        return ComponentFactory(self)
    }

    companion object {
        /**
         * Unlike the cached bindings, this builds a new LocationService on every call. Every
         * instance shares the single LocationApis from id 3, and through it the id 4 client. Ids 2
         * and 7 call this inside create(), so each weather worker gets its own LocationService.
         */
        @JvmStatic
        fun createLocationClient(component: AppHiltComponent): LocationService {
            val context = component.appContextModule.context
            Preconditions.checkNotNullFromProvides(context)
            val apis = component.locationApisProvider.get()
            return LocationService(context, apis)
        }
    }

    // Builds the binding selected by id.
    class IndexedProvider<T>(val component: AppHiltComponent, val id: Int) : Provider<T> {
        /**
         * Each branch returns its value cast to T without a check. Because of type erasure, a
         * field paired with the wrong id fails only later, with a ClassCastException where the
         * value is used as its declared type. For example, locationApisProvider uses id 3 and so
         * gets the LocationApis branch.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // An id outside 0 to 29 reaches the else branch and throws an AssertionError carrying
            // the id.
            return when (id) {
                // Each create() builds a new CpaInstallsWorker but takes the database from the
                // DoubleCheck provider, so all of these workers share one CpaInstallsDatabase.
                0 -> object : WorkerAssistedFactory<CpaInstallsWorker> {
                    override fun create(context: Context, parameters: WorkerParameters): CpaInstallsWorker {
                        return CpaInstallsWorker(context, parameters, component.cpaInstallsDatabaseProvider.get())
                    }
                } as T
                1 -> {
                    val context = component.appContextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    // With fallbackToDestructiveMigration, Room drops and recreates the tables
                    // when the stored schema version has no migration path. The stored rows are
                    // lost instead of the open failing.
                    val database = Room.databaseBuilder(context, CpaInstallsDatabase::class.java, "cpa-installs")
                        .fallbackToDestructiveMigration()
                        .build()
                    // Throws a NullPointerException if build() gives null, so DoubleCheck never
                    // caches a null database.
                    Preconditions.checkNotNullFromProvides(database)
                    database as T
                }
                // The factory resolves a new LocationService and the cached WeatherService when
                // create() runs, not when the factory itself is built.
                2 -> object : WorkerAssistedFactory<CurrentConditionsNotificationWorker> {
                    override fun create(context: Context, parameters: WorkerParameters): CurrentConditionsNotificationWorker {
                        return CurrentConditionsNotificationWorker(
                            context, parameters, createLocationClient(component), component.weatherRepositoryProvider.get()
                        )
                    }
                } as T
                3 -> {
                    val client = component.httpClientProvider.get()
                    // Uses the shared id 4 client, so location calls go through the same
                    // interceptors and connection pool as the other APIs.
                    val instance = LocationApis.getInstance("https://location.apps.example/api/v1/", client)
                    Preconditions.checkNotNullFromProvides(instance)
                    instance as T
                }
                4 -> {
                    val application = ApplicationModule.provideApplication(component.appContextModule)
                    val builder = OkHttpClient.Builder()
                    val interceptor = HttpLoggingInterceptor()
                    // Logging stays at NONE unless the app is debuggable. BASIC writes only the
                    // request and response lines, without headers or bodies.
                    interceptor.level = if (application.isDebuggable) HttpLoggingInterceptor.Level.BASIC
                    else HttpLoggingInterceptor.Level.NONE
                    // Application interceptors run in the order they are added, so BackendRedirect
                    // sees each request first. The logging interceptor then records the request as
                    // BackendRedirect passed it on.
                    val client = builder.addInterceptor(BackendRedirect).addInterceptor(interceptor).build()
                    Preconditions.checkNotNullFromProvides(client)
                    client as T
                }
                5 -> {
                    val context = component.appContextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    val apis = component.weatherApisProvider.get()
                    // DoubleCheck on weatherRepositoryProvider keeps this single instance; a
                    // constructor result cannot be null, so no check follows.
                    WeatherService(context, apis) as T
                }
                6 -> {
                    val client = component.httpClientProvider.get()
                    // Same client as id 3, with its own base URL and its own API instance.
                    val instance = WeatherApis.getInstance("https://weather.apps.example/api/v1/", client)
                    Preconditions.checkNotNullFromProvides(instance)
                    instance as T
                }
                // Built the same way as id 2 but for CurrentTemperatureWorker. Both kinds of
                // worker share one WeatherService, while each worker gets its own LocationService.
                7 -> object : WorkerAssistedFactory<CurrentTemperatureWorker> {
                    override fun create(context: Context, parameters: WorkerParameters): CurrentTemperatureWorker {
                        return CurrentTemperatureWorker(
                            context, parameters, createLocationClient(component), component.weatherRepositoryProvider.get()
                        )
                    }
                } as T
                // Ids 8 and 9 return new stateless factories, and SingleCheck keeps whichever one
                // it stores.
                8 -> RemoteConfigWorkerFactory() as T
                9 -> SearchBarWorkerFactory() as T
                10 -> {
                    val application = ApplicationModule.provideApplication(component.appContextModule)
                    Attribution(application) as T
                }
                11 -> {
                    val dao = component.hiddenAppsDaoProvider.get()
                    HiddenAppRepository(dao) as T
                }
                12 -> {
                    val database = component.hiddenAppsDatabaseProvider.get()
                    // The DAO comes from the cached database, so it is tied to that single
                    // database instance.
                    val dao = database.getHiddenAppDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    dao as T
                }
                13 -> {
                    val context = component.appContextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    val database = Room.databaseBuilder(context, HiddenAppsDatabase::class.java, "hidden_apps")
                        .fallbackToDestructiveMigration()
                        .build()
                    Preconditions.checkNotNullFromProvides(database)
                    database as T
                }
                14 -> {
                    val application = ApplicationModule.provideApplication(component.appContextModule)
                    val apis = component.newsApisProvider.get()
                    val dao = component.newsDaoProvider.get()
                    EetNewsRepository(application, apis, dao) as T
                }
                15 -> {
                    val application = ApplicationModule.provideApplication(component.appContextModule)
                    val client = component.httpClientProvider.get()
                    // newBuilder copies the base client's settings and interceptors and shares its
                    // connection pool and dispatcher. DeviceHeadersInterceptor is appended, so it
                    // runs after BackendRedirect and the logging interceptor and applies only to
                    // news calls. Retrofit requires the base URL to end with a slash.
                    val apis = Retrofit.Builder()
                        .baseUrl("https://news.apps.example/api/v1/news/")
                        .client(client.newBuilder().addInterceptor(DeviceHeadersInterceptor(application)).build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(NewsApis::class.java)
                    apis as T
                }
                16 -> {
                    val database = component.newsDatabaseProvider.get()
                    val dao = database.newsDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    dao as T
                }
                17 -> {
                    val application = ApplicationModule.provideApplication(component.appContextModule)
                    val database = Room.databaseBuilder(application, NewsDatabase::class.java, "news.db")
                        .fallbackToDestructiveMigration()
                        .build()
                    Preconditions.checkNotNullFromProvides(database)
                    database as T
                }
                18 -> {
                    val context = component.appContextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    // The resolver is read once here, so the cached repository keeps this one
                    // ContentResolver.
                    val contentResolver = context.contentResolver
                    ContentResolverRepository(contentResolver) as T
                }
                19 -> {
                    val okHttpClient = component.httpClientProvider.get()
                    // Unlike ids 15 and 22, this uses the base client as is, with no extra
                    // interceptors. Responses are parsed by AnnotationConverterFactory rather than
                    // Gson.
                    val retrofit = Retrofit.Builder()
                        .baseUrl("https://suggestqueries.google.com/")
                        .client(okHttpClient)
                        .addConverterFactory(AnnotationConverterFactory())
                        .build()
                    val service = retrofit.create(SuggestionService::class.java)
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }
                20 -> {
                    val okHttpClient = component.httpClientProvider.get()
                    val retrofit = Retrofit.Builder()
                        .baseUrl("https://trends.google.com/")
                        .client(okHttpClient)
                        .addConverterFactory(AnnotationConverterFactory())
                        .build()
                    // Built like id 19, with its own base URL and a separate Retrofit instance.
                    val service = retrofit.create(TrendsService::class.java)
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }
                21 -> {
                    val context = component.appContextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    // PrefillCallback is registered before build(), so Room calls it on this
                    // database's lifecycle events, such as its first creation.
                    val database = Room.databaseBuilder(context, MruDatabase::class.java, "mru")
                        .addCallback(MruDatabasePrefill.PrefillCallback(context))
                        .fallbackToDestructiveMigration()
                        .build()
                    Preconditions.checkNotNullFromProvides(database)
                    database as T
                }
                22 -> {
                    val context = component.appContextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    val client = component.httpClientProvider.get()
                    val builder = Retrofit.Builder()
                        .baseUrl("https://launcher.apps.example/api/v1/")
                    // Two interceptors are appended in order, DeviceHeadersInterceptor and then
                    // AppVersionInterceptor; both run after the base client's own interceptors.
                    val clientBuilder = client.newBuilder().addInterceptor(DeviceHeadersInterceptor(context))
                    // The package name and version code are read once, so they stay fixed in the
                    // interceptor for the life of the cached LauncherApis.
                    val packageName = context.packageName
                    // The version code is converted to Int because AppVersionInterceptor takes
                    // an Int.
                    val versionCode = context.getVersionCode().toInt()
                    val apis = builder.client(clientBuilder.addInterceptor(AppVersionInterceptor(packageName, versionCode)).build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(LauncherApis::class.java)
                    apis as T
                }
                23 -> {
                    val database = component.barcodeDatabaseProvider.get()
                    val dao = database.barcodeDao()
                    // BarcodeRepository takes the DAO directly from the cached database.
                    BarcodeRepository(dao) as T
                }
                24 -> {
                    val application = ApplicationModule.provideApplication(component.appContextModule)
                    // This builder has no fallbackToDestructiveMigration. Raising the
                    // BarcodeDatabase version without a matching Migration makes Room throw when
                    // the database opens, rather than wiping it.
                    val database = Room.databaseBuilder(application, BarcodeDatabase::class.java, "barcode.db").build()
                    Preconditions.checkNotNullFromProvides(database)
                    database as T
                }
                25 -> {
                    val context = component.appContextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    val client = component.httpClientProvider.get()
                    // SitePlugApis.get receives the shared client, and its result is null-checked
                    // before DoubleCheck caches it.
                    val service = SitePlugApis.get(context, client)
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }
                26 -> {
                    val context = component.appContextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    val client = component.httpClientProvider.get()
                    // Follows the same path as id 25 for SearchContentApis, with the same shared
                    // client.
                    val service = SearchContentApis.get(context, client)
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }
                27 -> {
                    val context = component.appContextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    val builder = OkHttpClient.Builder()
                    val unit = TimeUnit.SECONDS
                    // callTimeout limits the whole call, including redirects and retries, to 10
                    // seconds, and connectTimeout limits only the connection step. The id 4 client
                    // keeps OkHttp's defaults, which set no call timeout.
                    val timeoutBuilder = builder.callTimeout(10L, unit).connectTimeout(10L, unit)
                    val interceptor = HttpLoggingInterceptor()
                    interceptor.level = if (context.isDebuggable) HttpLoggingInterceptor.Level.BASIC
                    else HttpLoggingInterceptor.Level.NONE
                    // The interceptors go in the same order as in id 4, so BackendRedirect runs
                    // before logging here as well.
                    val client = timeoutBuilder.addInterceptor(BackendRedirect).addInterceptor(interceptor).build()
                    Preconditions.checkNotNullFromProvides(client)
                    client as T
                }
                28 -> {
                    val database = component.weatherDatabaseProvider.get()
                    // weatherDao() returns the LocationDao type that weatherDaoProvider declares.
                    val dao = database.weatherDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    dao as T
                }
                29 -> {
                    val context = component.appContextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    // As with id 24, there is no destructive fallback, so a schema version change
                    // needs a Migration or the open fails.
                    val database = Room.databaseBuilder(context, WeatherDatabase::class.java, "weather").build()
                    Preconditions.checkNotNullFromProvides(database)
                    database as T
                }
                else -> throw AssertionError(id)
            }
        }
    }

    /**
     * Keeps no state; each create() returns a new RemoteConfigWorker built only from the Context
     * and WorkerParameters that WorkManager passes in.
     */
    class RemoteConfigWorkerFactory : WorkerAssistedFactory<RemoteConfigWorker> {
        override fun create(context: Context, params: WorkerParameters): RemoteConfigWorker {
            return RemoteConfigWorker(context, params)
        }
    }

    /**
     * Keeps no state; each create() builds a new SearchBarNotification.Worker, which needs no
     * dependencies from this component.
     */
    class SearchBarWorkerFactory : WorkerAssistedFactory<SearchBarNotification.Worker> {
        override fun create(context: Context, params: WorkerParameters): SearchBarNotification.Worker {
            return SearchBarNotification.Worker(context, params)
        }
    }
}
