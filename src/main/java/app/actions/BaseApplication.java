package app.actions;

import android.app.Application;

import androidx.annotation.CallSuper;

import analytics.AnalyticsModule;
import app.component.ComponentProvider;
import app.view.size.ViewSizeModule;
import barcode.BarcodeModule;
import components.ApplicationComponentManager;
import components.ComponentSupplier;
import constants.AppConstants;
import coroutines.DensityUtils;
import easy.launcher.LauncherApplication;
import easy.launcher.data.search.SearchDataModule;
import flow.FlowCollectUtils;
import hiddenapps.HiddenAppsModule;
import interceptors.InterceptorModule;
import launcher.LauncherModule;
import modules.ApplicationContextModule;
import app.mru.store.MruDatabasePrefill;
import news.NewsDatabaseModule;
import preferences.PreferencesModule;
import weather.WeatherModule;

/**
 * Application base that gets its component from ApplicationComponentManager and injects the
 * application once, in onCreate.
 */
public abstract class BaseApplication extends Application implements ComponentProvider {

    public final ApplicationComponentManager componentManager;

    public boolean initialized = false;

    public BaseApplication() {
        this.componentManager = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public AppHiltComponent createComponent() {
                // The builder is always fresh, so every null check below passes and each module
                // gets a default instance.
                AppModuleBuilder localBuilder = new AppModuleBuilder();
                ApplicationContextModule contextModule = new ApplicationContextModule(BaseApplication.this);
                if (localBuilder.appConstants == null) localBuilder.appConstants = new AppConstants();
                if (localBuilder.barcodeModule == null) localBuilder.barcodeModule = new BarcodeModule();
                if (localBuilder.viewSizeModule == null) localBuilder.viewSizeModule = new ViewSizeModule();
                if (localBuilder.analyticsModule == null) localBuilder.analyticsModule = new AnalyticsModule();
                if (localBuilder.newsDatabaseModule == null) localBuilder.newsDatabaseModule = new NewsDatabaseModule();
                if (localBuilder.densityUtils == null) localBuilder.densityUtils = new DensityUtils();
                if (localBuilder.hiddenAppsModule == null) localBuilder.hiddenAppsModule = new HiddenAppsModule();
                if (localBuilder.mruDatabasePrefill == null) localBuilder.mruDatabasePrefill = new MruDatabasePrefill();
                if (localBuilder.preferencesModule == null) localBuilder.preferencesModule = new PreferencesModule();
                if (localBuilder.interceptorModule == null) localBuilder.interceptorModule = new InterceptorModule();
                if (localBuilder.launcherModule == null) localBuilder.launcherModule = new LauncherModule();
                if (localBuilder.searchDataModule == null) localBuilder.searchDataModule = new SearchDataModule();
                if (localBuilder.flowCollectUtils == null) localBuilder.flowCollectUtils = new FlowCollectUtils();
                if (localBuilder.weatherModule == null) localBuilder.weatherModule = new WeatherModule();
                // Argument order must follow the AppHiltComponent constructor, starting with the
                // context module built from this application.
                return new AppHiltComponent(contextModule, localBuilder.appConstants, localBuilder.barcodeModule, localBuilder.viewSizeModule, localBuilder.analyticsModule, localBuilder.newsDatabaseModule, localBuilder.densityUtils, localBuilder.hiddenAppsModule, localBuilder.mruDatabasePrefill, localBuilder.preferencesModule, localBuilder.interceptorModule, localBuilder.launcherModule, localBuilder.searchDataModule, localBuilder.flowCollectUtils, localBuilder.weatherModule);
            }
        });
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // onCreate runs. The flag keeps it to one pass, and the cast means only a
        // LauncherApplication works here.
        if (!initialized) {
            this.initialized = true;
            ((ApplicationInjector) generatedComponent()).injectApplication((LauncherApplication) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
