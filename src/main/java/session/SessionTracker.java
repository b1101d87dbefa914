/*
 * Holds the current session id and the source that set it, with synchronized access. That source
 * may update the id at any time. A different source takes over only after the quiet period checked
 * below. Until an id is set, getSessionId returns init.
 */
package session;

import android.text.TextUtils;

import com.cyratra.android.annotations.TBL_SESSION_ID_SOURCE;

public final class SessionTracker {

    public long lastUpdated = 0;
    public String sessionId;
    public String sessionSource;

    public final synchronized String getSessionId() {
        return !TextUtils.isEmpty(sessionId) ? sessionId : "init";
    }

    public final synchronized void updateSession(String sessionId, @TBL_SESSION_ID_SOURCE String source) {

        // The first caller's source becomes the owning source.
        if (TextUtils.isEmpty(sessionSource)) {
            sessionSource = source;
        }

        if (!sessionSource.equals(source)) {
            final long now = System.currentTimeMillis();
            final long diff = now - lastUpdated;
            // a different source may only take over after five minutes
            if (diff > 300000) {
                lastUpdated = now;
                this.sessionId = sessionId;
                sessionSource = source;
            }
        } else {
            // Same-source updates refresh lastUpdated, so an owner that keeps updating keeps other
            // sources out.
            lastUpdated = System.currentTimeMillis();
            this.sessionId = sessionId;
        }
    }
}
