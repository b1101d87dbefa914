/*
 * Fragment component builder: it keeps the activity component and the fragment it is given, and
 * build combines the two into a FragmentComponent.
 */
package app.actions;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelModule implements FragmentComponentBuilder {
    public final ActivityComponent activityComponent;
    public Fragment fragment;

    public ViewModelModule(AppHiltComponent appHiltComponent, ServiceComponent serviceComponent, ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewModelModule fragment(Fragment fragment) {
        // A null fragment throws NullPointerException here, not at build.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    /**
     * The fragment component reaches the app and service components through the activity
     * component.
     */
    @Override
    public FragmentComponent build() {
        // Throws IllegalStateException when fragment was never set.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponent(activityComponent, fragment);
    }
}
