/*
 * Gathers, in one abstract type with no members of its own, every Hilt entry point, injector and
 * callback interface that the activity component must answer to. ActivityComponent extends it and
 * so has to implement each listed method. Callers reach those methods by casting the object from
 * generatedComponent() to one interface, as ContextListener does with LauncherInjector.
 */
package app.actions;

import scanner.ScanResultActivityInjector;
import scanner.ScanResultHelper;
import scanner.ScanResultInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import settings.PreferencesInjector;
import settings.SettingsInjector;
import explore.ExploreInjector;
import configuration.ConfigurationInjector;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import app.weather.items.HourlyComponent;
import app.weather.items.MainComponent;
import app.weather.items.MapActivityComponent;
import cpa.CpaInstallsInjector;
import cpa.CpaOffersInjector;
import app.search.ContextReadyListener;
import app.search.WebArticleInjector;
import app.welcome.hilt.WelcomeWizardInjector;
import app.hidden2.HiddenAppsSelectCallback;
import app.hidden2.HiddenAppsView;
import newsui.NewsCategoryInjector;
import newsui.NewsListInjector;
import newsui.NewsSearchInjector;
import newsui.NewsSourceInjector;
import newsui.NewsSourcesInjector;
import newsui.NewsUserInjector;
import wallpapers.WallpapersInjector;
import contentprovider.ProviderInjector;

/**
 * Adding an interface here requires matching methods in ActivityComponent; removing one makes any
 * cast of the component to it fail at run time with ClassCastException.
 */
public abstract class ActivityComponentBase implements WallpapersInjector, ProviderInjector, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, dagger.hilt.android.components.ActivityComponent, LauncherInjector, HiddenAppsView, HiddenAppsSelectCallback, ConfigurationInjector, CpaOffersInjector, CpaInstallsInjector, NewsListInjector, NewsSearchInjector, NewsSourceInjector, NewsSourcesInjector, NewsUserInjector, NewsCategoryInjector, ExploreInjector, ScanResultInjector, ScanResultActivityInjector, ScanResultHelper, ContextReadyListener, WebArticleInjector, base.SadPromoInjector, SettingsInjector, PreferencesInjector, HourlyComponent, MainComponent, MapActivityComponent, WelcomeWizardInjector {
}
