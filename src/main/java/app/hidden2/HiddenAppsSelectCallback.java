/*
 * Hook called once by HiddenAppsSelectInjector on the generated component.
 */
package app.hidden2;

public interface HiddenAppsSelectCallback {
    void onSelectionApplied();
}
