package app.actions;

import scopes.ViewModelComponent;

/**
 * Carries the app and service components; ActivityComponent builds a new one for each request.
 */
public final class ViewModelComponentImpl implements ViewModelComponent {
    public final AppHiltComponent component;
    public final ServiceComponent serviceComponent;

    public ViewModelComponentImpl(AppHiltComponent appHiltComponent, ServiceComponent serviceComponent) {
        this.component = appHiltComponent;
        this.serviceComponent = serviceComponent;
    }
}
