/*
 * Item callbacks, extended with a request to refresh the welcome UI.
 */
package app.welcome.hilt;

import app.binding.ItemCallbacks;

public interface WelcomeRefreshable extends ItemCallbacks {
    void refreshUi();
}
