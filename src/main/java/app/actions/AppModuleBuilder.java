/*
 * Holds one instance of each app-level module until BaseApplication's component supplier passes
 * them to the AppHiltComponent constructor.
 */
package app.actions;

import app.analytics2.AppScopeModule;
import app.view.size.ContentResolverModule;
import app.barcode.BarcodeModule;
import preferences.PreferencesModule;
import coroutines.SuggestModule;
import easy.launcher.data.search.SearchModule;
import app.activity.FlowCollectUtils;
import app.hidden2.HiddenAppsModule;
import app.network.interceptors.LoggingModule;
import launcher.LauncherApiModule;
import app.mru.store.MruDatabasePrefill;
import app.news.db.NewsModule;
import app.notify.CpaNetworkModule;
import app.weather.WeatherModule;

public final class AppModuleBuilder {

    /**
     * Every field starts null and this class sets none, so the supplier creates each module
     * itself; the field order here differs from the argument order there.
     */
    public AppScopeModule analyticsModule;
    public PreferencesModule appConstants;
    public BarcodeModule barcodeModule;
    public SuggestModule densityUtils;
    public FlowCollectUtils flowCollectUtils;
    public HiddenAppsModule hiddenAppsModule;
    public LoggingModule interceptorModule;
    public LauncherApiModule launcherModule;
    public MruDatabasePrefill mruDatabasePrefill;
    public NewsModule newsDatabaseModule;
    public CpaNetworkModule preferencesModule;
    public SearchModule searchDataModule;
    public ContentResolverModule viewSizeModule;
    public WeatherModule weatherModule;
}
