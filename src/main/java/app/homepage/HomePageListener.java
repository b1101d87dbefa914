/*
 * Home-page callback that adds a status-change notification to the inherited finished and message
 * callbacks.
 */
package app.homepage;

import app.ads.omid.OmidSessionCallback;

import com.cyratra.android.homepage.HOME_PAGE_STATUS;

public interface HomePageListener extends OmidSessionCallback {
    void onStatusChanged(@HOME_PAGE_STATUS int i);
}
