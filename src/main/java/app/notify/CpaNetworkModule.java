package app.notify;

/**
 * Module instance that BaseApplication hands to AppHiltComponent; its bindings are written out in
 * AppHiltComponent, so it holds no state.
 */
public final class CpaNetworkModule {
}
