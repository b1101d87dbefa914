/*
 * A task subclass with two steps. doInBackground returns d as a string, and onPostExecute passes
 * that string with e to a(...) on the state publisher of each ad session from c.c().b() whose id
 * is in c_3, and then calls the superclass.
 */
package com.iab.omid.library.taboola.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public class e extends a_2 {

    public e(b_2.b_3 listener, HashSet<String> adSessions,
            JSONObject jsonTree, long objCreationTime) {
        super(listener, adSessions, jsonTree, objCreationTime);
    }

    /**
     * When c.c() returns null no session is updated. Sessions whose ids are not in c_3 are
     * skipped.
     */
    private void b(String adSessionTree) {
        com.iab.omid.library.taboola.internal.c instance = com.iab.omid.library.taboola.internal.c.c();
        if (instance != null) {
            for (com.iab.omid.library.taboola.adsession.a_2 adSession : instance.b()) {
                if (c_3.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().a(adSessionTree, e);
                }
            }
        }
    }

    @Override
    public String doInBackground(Object... params) {
        // Always produces d's string, with no check, so onPostExecute always receives a value to
        // publish.
        return d.toString();
    }

    @Override
    public void onPostExecute(String adSessionTree) {
        b(adSessionTree);

        // The superclass runs after the sessions are updated.
        super.onPostExecute(adSessionTree);
    }
}
