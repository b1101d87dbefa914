/*
 * Pair of callbacks signalling that something was shown or hidden.
 */
package app.workspace.ui;

public interface VisibilityListener {

    void onShow();
    void onHide();
}
