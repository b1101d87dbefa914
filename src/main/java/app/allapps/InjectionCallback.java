/*
 * Callback that InjectableFragment calls once, on first attach, to run injection.
 */
package app.allapps;

public interface InjectionCallback {
    void inject();
}
