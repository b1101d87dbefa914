/*
 * Two callbacks signalling that a view was hidden or shown.
 */
package app.welcome.hilt;

public interface VisibilityListener {
    void onHide();
    void onShow();
}
