/*
 * Builds the Hilt activity-level component for one Activity: it keeps the app component, the
 * ServiceComponent it was built from, and the activity, and it fills injected fields on the
 * launcher and several other activities. Providers created in the constructor cache the activity
 * as a FragmentActivity and cache one ReviewPrompter. injectLauncher reads both, so the activity
 * must be a FragmentActivity by then. The component also hands out fresh view-model and fragment
 * component builders on each request, plus the set of view model class names Hilt's factory
 * consults. Many of its inject and callback methods are empty.
 */
package app.actions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.home.HomeRoleManager;
import app.review.ReviewPrompter;
import app.update.AppUpdateChecker;
import easy.launcher.Launcher;
import easy.launcher.promo.SadPromoActivity;
import easy.launcher.search.WebArticleActivity;
import easy.launcher.welcome.WelcomeWizardActivity;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

public final class ActivityComponent extends ActivityComponentBase {
    /**
     * App-wide component, passed on unchanged to every view model component and fragment builder
     * made here.
     */
    public final AppHiltComponent component;
    /**
     * The ServiceComponent whose activityComponentBuilder created this component; it is handed to
     * each ViewModelComponentImpl and ViewModelModule.
     */
    public final ServiceComponent viewModelComponent;
    public final ActivityComponent self;
    public final Activity activity;
    /**
     * DoubleCheck keeps the first ReviewPrompter, so every get on this component returns that same
     * one.
     */
    public Provider<ReviewPrompter> reviewPrompterProvider;
    /**
     * SingleCheck caches the cast activity after the first get; the cast, and any failure from it,
     * happen only then, not at construction.
     */
    public Provider<FragmentActivity> fragmentActivityProvider;

    public ActivityComponent(
            AppHiltComponent appHiltComponent,
            ServiceComponent serviceComponent,
            Activity activityInstance
    ) {
        // Set before the providers are built, since they receive self and would otherwise hold
        // null.
        this.self = this;
        this.component = appHiltComponent;
        this.viewModelComponent = serviceComponent;
        this.activity = activityInstance;
        this.fragmentActivityProvider = SingleCheck.provider(
                new ProviderFactory<FragmentActivity>(self, 1));
        // The ReviewPrompter factory reads fragmentActivityProvider at get time, so the prompter
        // and the update checker share the one cached activity.
        this.reviewPrompterProvider = DoubleCheck.provider(
                new ProviderFactory<ReviewPrompter>(self, 0));
    }

    @Override
    public void injectLauncher(Launcher launcherInstance) {
        // Throws NullPointerException if the app context module holds no context, before any field
        // is set.
        Preconditions.checkNotNullFromProvides(component.getAppContextModule().context);
        // A new HomeRoleManager per call; nothing is cached between injections.
        launcherInstance.homeRoleManager = createHomeRoleManager();
        // The first call builds and caches the ReviewPrompter, which forces the FragmentActivity
        // cast; an activity of another type fails here with IllegalStateException.
        reviewPrompterProvider.get();
        // Gets the same cached FragmentActivity instance that the prompter received.
        launcherInstance.appUpdateHandler = new AppUpdateChecker(fragmentActivityProvider.get());
    }

    /**
     * Built on the activity given to the constructor; Launcher, WelcomeWizardActivity,
     * WebArticleActivity and SadPromoActivity each get a separate instance from it.
     */
    public final HomeRoleManager createHomeRoleManager() {
        return new HomeRoleManager(activity);
    }

    /**
     * refresh, onSelectionApplied and onContextReady are callbacks this component accepts and
     * ignores.
     */
    @Override
    public void refresh() {
    }

    /**
     * This method and the other parameterless inject methods below take no target and change
     * nothing.
     */
    @Override
    public void injectNewsList() {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a fresh ViewModelComponentImpl and pairs it with the names from
        // getViewModelKeys.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.getViewModelKeys(), new ViewModelComponentImpl(component, viewModelComponent));
    }

    @Override
    public ViewModelComponentImpl getViewModelComponentBuilder() {
        // Built the same way as the builder inside getHiltInternalFactoryFactory; each call
        // returns a new builder that needs a saved-state handle and a lifecycle before build.
        return new ViewModelComponentImpl(component, viewModelComponent);
    }

    @Override
    public void injectNewsSource() {
    }

    @Override
    public void injectWelcomeWizard(WelcomeWizardActivity welcomeWizardActivityInstance) {
        // Sets only homeRoleManager; the welcome wizard gets no other field from this component.
        welcomeWizardActivityInstance.homeRoleManager = createHomeRoleManager();
    }

    @Override
    public void injectMap() {
    }

    @Override
    public void injectExplore() {
    }

    @Override
    public void injectScanResult() {
    }

    @Override
    public void injectHourly() {
    }

    @Override
    public void injectScanResultActivity() {
    }

    @Override
    public void injectWebArticle(WebArticleActivity webArticleActivityInstance) {
        webArticleActivityInstance.homeRoleManager = createHomeRoleManager();
    }

    @Override
    public void onSelectionApplied() {
    }

    @Override
    public void injectMain() {
    }

    @Override
    public void injectSettings() {
    }

    @Override
    public void injectPreferences() {
    }

    @Override
    public void injectConfiguration() {
    }

    @Override
    public void injectCpaOffers() {
    }

    @Override
    public void injectNewsUser() {
    }

    @Override
    public void injectCpaInstalls() {
    }

    @Override
    public void injectWallpapers() {
    }

    @Override
    public void injectNewsSearch() {
    }

    @Override
    public void injectNewsCategory() {
    }

    @Override
    public void injectProvider() {
    }

    public void injectSadPromoActivity(SadPromoActivity sadPromoActivityInstance) {
        sadPromoActivityInstance.homeRoleManager = createHomeRoleManager();
    }

    @Override
    public void injectScanResultHelper() {
    }

    @Override
    public void onContextReady() {
    }

    @Override
    public void injectNewsSources() {
    }

    @Override
    public ImmutableSet<String> getViewModelKeys() {
        // The first six names are separate arguments and the rest form Guava's varargs array;
        // ImmutableSet.of merges them into one set and keeps any repeat once. Hilt's view model
        // factory looks up a requested class by its fully qualified name here; names absent from
        // the set go to the delegate factory.
        return ImmutableSet.of("easy.launcher.allapps.vm.AllAppsViewModel",
                "easy.launcher.data.agenda.CalendarAgendaViewModel", "easy.launcher.cpa.ui.vm.CpaContentViewModel",
                "easy.launcher.cpa.ui.vm.CpaInstallsViewModel", "easy.launcher.cpa.ui.vm.CpaOffersViewModel",
                "easy.launcher.news.ui.EetNewsListViewModel",
                new String[]{"easy.launcher.news.ui.EetNewsSearchViewModel",
                "easy.launcher.news.ui.EetNewsSourceViewModel", "easy.launcher.news.ui.EetNewsSourcesViewModel",
                "easy.launcher.news.ui.EetNewsUserViewModel", "easy.launcher.cpa.ui.fragment.explore.ExploreViewModel",
                "easy.launcher.contacts.data.FavoriteContactsViewModel", "easy.launcher.search.GoogleSearchViewModel",
                "easy.launcher.allapps.hiddenapps.HiddenAppsViewModel", "easy.launcher.data.mru.MruViewModel",
                "easy.launcher.data.gallery.PhotoGalleryViewModel", "easy.launcher.data.potd.PhotoOfTheDayViewModel",
                "com.prilator.premium.ui.PremiumViewModel", "easy.launcher.qrscanner.ScannerViewModel",
                "easy.launcher.search.vm.SearchSuggestionsViewModel", "easy.launcher.search.vm.SearchViewModel",
                "easy.launcher.cpa.ui.fragment.tlc.TopLevelCategoryViewModel",
                "com.ralvolia.feature.wallpapers.ui.WallpapersViewModel",
                "easy.launcher.data.weather.WeatherConditionsViewModel", "easy.launcher.weather.WeatherHourlyViewModel",
                "easy.launcher.weather.WeatherMainNewsViewModel", "easy.launcher.weather.WeatherMainViewModel",
                "easy.launcher.weather.WeatherMapViewModel", "easy.launcher.search.WebArticleViewModel"});
    }

    @Override
    public ViewModelModule fragmentComponentBuilder() {
        // A new ViewModelModule per call, tied to this activity component through self.
        return new ViewModelModule(component, viewModelComponent, self);
    }

    /**
     * Serves one of two bindings, chosen by providerId; the constructor passes only 0 and 1, and
     * any other id throws AssertionError on get.
     */
    public static final class ProviderFactory<T> implements Provider<T> {
        public final ActivityComponent activityComponent;
        public final int providerId;

        public ProviderFactory(ActivityComponent activityComponent, int providerId) {
            this.activityComponent = activityComponent;
            this.providerId = providerId;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (providerId) {
                case 0: // ReviewPrompter
                    // Builds a new ReviewPrompter on each call; the caching comes from the
                    // DoubleCheck wrapper, not from here.
                    return (T) new ReviewPrompter(activityComponent.fragmentActivityProvider.get());
                case 1: { // androidx.fragment.app.FragmentActivity
                    Activity activity = activityComponent.activity;
                    FragmentActivity fragmentActivity;
                    try {
                        // An activity that is not a FragmentActivity fails this cast, and the
                        // exception is rethrown as IllegalStateException with the activity's
                        // toString in the message.
                        fragmentActivity = (FragmentActivity) activity;
                    } catch (ClassCastException e) {
                        throw new IllegalStateException("Expected activity to be a FragmentActivity: " + activity, e);
                    }
                    // The cast result is null only when the activity field is null, and that case
                    // throws NullPointerException here.
                    Preconditions.checkNotNullFromProvides(fragmentActivity);
                    return (T) fragmentActivity;
                }
                default:
                    throw new AssertionError(providerId);
            }
        }
    }
}
