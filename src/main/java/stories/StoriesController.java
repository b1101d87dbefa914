/*
 * Holds the stories bridge and the loaded, visible and paused flags, which all start false. It
 * sends a closed event through the bridge's web view manager.
 */
package stories;

import logging.Logger2;

import com.cyratra.android.tblweb.TBLWebViewManager;

import org.json.JSONObject;

import storiesapi.StoriesBridge;

public final class StoriesController {
    public final StoriesBridge bridge;
    public boolean loaded;
    public boolean paused;
    public boolean visible;

    public StoriesController() {
        this.loaded = false;
        this.visible = false;
        this.paused = false;
        this.bridge = new StoriesBridge();
    }

    public void sendClosedEvent() {
        JSONObject payload = new JSONObject();
        try {
            payload.put("event", "closed");
            TBLWebViewManager manager = this.bridge.webViewManager;
            // Without a web view manager the event is dropped silently. Any failure, including one
            // from building the JSON, is logged under tag "b" rather than thrown.
            if (manager != null) {
                manager.emitTaboolaBridgeEvent("storiesEvent", payload.toString());
                Logger2.d("b", "storiesCloseEvent was sent");
            }
        } catch (Throwable t) {
            Logger2.e("b", String.format("storiesCloseEvent : %s", t.getLocalizedMessage()));
        }
    }
}
