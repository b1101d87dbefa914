/*
 * Callbacks for a page being shown, hidden, loaded or unloaded, and for changes in window focus.
 */
package app.welcome.hilt;

public interface PageLifecycleListener {
    void onPageShow();
    void onPageHide();
    void onPageLoad();
    void onPageUnload();
    void onWindowFocusChanged(boolean hasFocus);
}
