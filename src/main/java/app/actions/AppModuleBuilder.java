package app.actions;

import analytics.AnalyticsModule;
import app.view.size.ViewSizeModule;
import barcode.BarcodeModule;
import constants.AppConstants;
import coroutines.DensityUtils;
import easy.launcher.data.search.SearchDataModule;
import flow.FlowCollectUtils;
import hiddenapps.HiddenAppsModule;
import interceptors.InterceptorModule;
import launcher.LauncherModule;
import app.mru.store.MruDatabasePrefill;
import news.NewsDatabaseModule;
import preferences.PreferencesModule;
import weather.WeatherModule;

/**
 * One slot per module, all null at first. BaseApplication fills each slot that is still null with
 * a default instance before building AppHiltComponent.
 */
public final class AppModuleBuilder {

    public AnalyticsModule analyticsModule;
    public AppConstants appConstants;
    public BarcodeModule barcodeModule;
    public DensityUtils densityUtils;
    public FlowCollectUtils flowCollectUtils;
    public HiddenAppsModule hiddenAppsModule;
    public InterceptorModule interceptorModule;
    public LauncherModule launcherModule;
    public MruDatabasePrefill mruDatabasePrefill;
    public NewsDatabaseModule newsDatabaseModule;
    public PreferencesModule preferencesModule;
    public SearchDataModule searchDataModule;
    public ViewSizeModule viewSizeModule;
    public WeatherModule weatherModule;
}
