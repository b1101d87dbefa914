/*
 * Contract that the search activity's generated component is cast to for injection.
 */
package app.search;

public interface ContextReadyListener {
    void onContextReady();
}
