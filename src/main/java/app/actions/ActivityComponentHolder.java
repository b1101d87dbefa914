package app.actions;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Pairs the app component with the ServiceComponent that created it, and builds the
 * ActivityComponent for the activity it is given.
 */
public final class ActivityComponentHolder implements ActivityComponentBuilder {
    public final AppHiltComponent component;
    public final ServiceComponent viewModelComponent;
    public Activity activity;

    public ActivityComponentHolder(AppHiltComponent component, ServiceComponent viewModelComponent) {
        this.component = component;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public ActivityComponentHolder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponent(component, viewModelComponent, activity);
    }
}
