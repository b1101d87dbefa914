package app.actions;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import easy.launcher.welcome.HomeRoleFragment;

/**
 * Per-fragment component of the Hilt fragments: view-model factories come from the activity
 * component, and only HomeRoleFragment has a field to set.
 */
public final class FragmentComponent extends FragmentComponentBase {
    public final ActivityComponent activityComponent;
    public final Fragment fragment;

    public FragmentComponent(ActivityComponent activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject() {
    }

    @Override
    public void inject4() {
    }

    @Override
    public void injectScannerFragment() {
    }

    @Override
    public void injectScannerRecentsFragment() {
    }

    /**
     * Like the activities, the fragment gets a HomeRoleManager bound to its activity.
     */
    @Override
    public void inject(HomeRoleFragment homeRoleFragment) {
        homeRoleFragment.homeRoleManager = activityComponent.createHomeRoleManager();
    }
}
