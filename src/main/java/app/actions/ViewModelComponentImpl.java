package app.actions;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Carries the app and service components; ActivityComponent builds a new one for each request.
 * The saved-state handle and lifecycle that HiltViewModelFactory passes in are required, but no
 * view model here takes them.
 */
public final class ViewModelComponentImpl implements ViewModelComponentBuilder {
    public final AppHiltComponent component;
    public final ServiceComponent serviceComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentImpl(AppHiltComponent appHiltComponent, ServiceComponent serviceComponent) {
        this.component = appHiltComponent;
        this.serviceComponent = serviceComponent;
    }

    @Override
    public ViewModelComponentImpl savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelFactory build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelFactory(component, serviceComponent);
    }
}
