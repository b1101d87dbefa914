/*
 * Activity-retained component: it holds the app component, supplies one retained lifecycle object,
 * and creates an ActivityComponentHolder for each activity that needs an activity component.
 */
package app.actions;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ServiceComponent extends ServiceComponentBase {
    public final AppHiltComponent component;
    public final ServiceComponent self;
    public Provider<ActivityRetainedLifecycle> modelHolderProvider;

    public ServiceComponent(AppHiltComponent appHiltComponent) {
        this.self = this;
        this.component = appHiltComponent;
        // DoubleCheck keeps the first RetainedLifecycleImpl, so every getActivityRetainedLifecycle
        // call on this component returns that same object.
        this.modelHolderProvider = DoubleCheck.provider(new ModelFactory<ActivityRetainedLifecycle>());
    }

    @Override
    public ActivityComponentHolder activityComponentBuilder() {
        // A new holder per call; it still needs an activity before build.
        return new ActivityComponentHolder(component, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return modelHolderProvider.get();
    }

    /**
     * Builds a new RetainedLifecycleImpl on every get and casts it unchecked to T, so T must be a type
     * RetainedLifecycleImpl satisfies, such as ActivityRetainedLifecycle.
     */
    public static final class ModelFactory<T> implements Provider<T> {

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
