package app.actions;

/**
 * Holds the app component and keeps no other state.
 */
public final class ComponentFactory {
    public final AppHiltComponent component;

    public ComponentFactory(AppHiltComponent appHiltComponent) {
        this.component = appHiltComponent;
    }
}
