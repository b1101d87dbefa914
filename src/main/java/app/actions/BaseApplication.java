/*
 * Application base that builds the app-wide AppHiltComponent on first request and injects the
 * LauncherApplication subclass before the rest of startup. The supplier given to
 * ApplicationComponentManager assembles every module and the constructor arguments. The manager
 * holds the result, and both onCreate and generatedComponent go through it.
 */
package app.actions;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.analytics2.AppScopeModule;
import app.component.ComponentProvider;
import app.view.size.ContentResolverModule;
import app.barcode.BarcodeModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import preferences.PreferencesModule;
import coroutines.SuggestModule;
import easy.launcher.LauncherApplication;
import easy.launcher.data.search.SearchModule;
import app.activity.FlowCollectUtils;
import app.hidden2.HiddenAppsModule;
import app.network.interceptors.LoggingModule;
import launcher.LauncherApiModule;
import appcontext.AppContextModule;
import app.mru.store.MruDatabasePrefill;
import app.news.db.NewsModule;
import app.notify.CpaNetworkModule;
import app.weather.WeatherModule;

public abstract class BaseApplication extends Application implements ComponentProvider {

    /**
     * Created in the constructor, so it exists before onCreate, but the component itself is built
     * only when generatedComponent is first called.
     */
    public final ApplicationComponentManager componentManager;

    public boolean initialized = false;

    public BaseApplication() {
        // ApplicationComponentManager calls this supplier when the component is first requested
        // and keeps what it returns.
        this.componentManager = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public AppHiltComponent get() {
                // A fresh builder has every field null, so each check below is true and creates a
                // new module.
                AppModuleBuilder localBuilder = new AppModuleBuilder();
                // Built outside the builder and passed as the first constructor argument.
                AppContextModule contextModule = new AppContextModule(BaseApplication.this);
                if (localBuilder.appConstants == null) localBuilder.appConstants = new PreferencesModule();
                if (localBuilder.barcodeModule == null) localBuilder.barcodeModule = new BarcodeModule();
                if (localBuilder.viewSizeModule == null) localBuilder.viewSizeModule = new ContentResolverModule();
                if (localBuilder.analyticsModule == null) localBuilder.analyticsModule = new AppScopeModule();
                if (localBuilder.newsDatabaseModule == null) localBuilder.newsDatabaseModule = new NewsModule();
                if (localBuilder.densityUtils == null) localBuilder.densityUtils = new SuggestModule();
                if (localBuilder.hiddenAppsModule == null) localBuilder.hiddenAppsModule = new HiddenAppsModule();
                if (localBuilder.mruDatabasePrefill == null) localBuilder.mruDatabasePrefill = new MruDatabasePrefill();
                if (localBuilder.preferencesModule == null) localBuilder.preferencesModule = new CpaNetworkModule();
                if (localBuilder.interceptorModule == null) localBuilder.interceptorModule = new LoggingModule();
                if (localBuilder.launcherModule == null) localBuilder.launcherModule = new LauncherApiModule();
                if (localBuilder.searchDataModule == null) localBuilder.searchDataModule = new SearchModule();
                if (localBuilder.flowCollectUtils == null) localBuilder.flowCollectUtils = new FlowCollectUtils();
                if (localBuilder.weatherModule == null) localBuilder.weatherModule = new WeatherModule();
                // Passes contextModule first, then the fourteen builder modules in the
                // constructor's parameter order.
                return new AppHiltComponent(contextModule, localBuilder.appConstants, localBuilder.barcodeModule, localBuilder.viewSizeModule, localBuilder.analyticsModule, localBuilder.newsDatabaseModule, localBuilder.densityUtils, localBuilder.hiddenAppsModule, localBuilder.mruDatabasePrefill, localBuilder.preferencesModule, localBuilder.interceptorModule, localBuilder.launcherModule, localBuilder.searchDataModule, localBuilder.flowCollectUtils, localBuilder.weatherModule);
            }
        });
    }

    @Override
    @CallSuper
    public void onCreate() {
        // The flag makes injection run once per instance even if onCreate is called again; the
        // cast to LauncherApplication throws ClassCastException for any other subclass.
        if (!initialized) {
            this.initialized = true;
            ((ApplicationInjector) generatedComponent()).injectApplication((LauncherApplication) this);
        }
        // super.onCreate runs after injection, so injected fields are already set for the
        // platform's onCreate work and for subclass code that follows its super call.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        // Builds the component through the supplier on the first call; later calls return the same
        // instance.
        return componentManager.generatedComponent();
    }
}
