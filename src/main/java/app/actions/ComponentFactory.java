package app.actions;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Holds the app component and the saved-state holder Hilt passes in, and builds the
 * ServiceComponent; the holder is required but the component does not use it.
 */
public final class ComponentFactory implements ActivityRetainedComponentBuilder {
    public final AppHiltComponent component;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ComponentFactory(AppHiltComponent appHiltComponent) {
        this.component = appHiltComponent;
    }

    @Override
    public ComponentFactory savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public ServiceComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ServiceComponent(component);
    }
}
