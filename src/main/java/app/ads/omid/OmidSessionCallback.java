/*
 * Callback contract for session messages and a final notice that the session finished.
 */
package app.ads.omid;

public interface OmidSessionCallback {
    void onSessionMessage(String message);

    void onSessionFinished();
}
