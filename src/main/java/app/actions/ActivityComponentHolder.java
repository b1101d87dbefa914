package app.actions;

/**
 * Pairs the app component with the ServiceComponent that created it.
 */
public final class ActivityComponentHolder {
    public final AppHiltComponent component;
    public final ServiceComponent viewModelComponent;

    public ActivityComponentHolder(AppHiltComponent component, ServiceComponent viewModelComponent) {
        this.component = component;
        this.viewModelComponent = viewModelComponent;
    }
}
