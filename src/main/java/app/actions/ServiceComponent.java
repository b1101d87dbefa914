package app.actions;

import inject.Provider;
import models.ModelHolder;
import providers.DoubleProvider;
import viewmodel.ModelProvider;

/**
 * Service-level component; it passes itself to every ActivityComponentHolder it creates.
 */
public final class ServiceComponent extends ServiceComponentBase {
    public final AppHiltComponent component;
    public final ServiceComponent self;
    public Provider<ModelHolder> modelHolderProvider;

    public ServiceComponent(AppHiltComponent appHiltComponent) {
        this.self = this;
        this.component = appHiltComponent;
        this.modelHolderProvider = DoubleProvider.wrap(new ModelFactory<ModelHolder>());
    }

    @Override
    public ActivityComponentHolder createActivityComponentHolder() {
        return new ActivityComponentHolder(component, self);
    }

    @Override
    public ModelHolder getModelHolder() {
        return modelHolderProvider.get();
    }

    /**
     * Builds a new ModelProvider on every get and casts it unchecked to T, so T must be a type
     * ModelProvider satisfies, such as ModelHolder.
     */
    public static final class ModelFactory<T> implements Provider<T> {

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            return (T) new ModelProvider();
        }
    }
}
