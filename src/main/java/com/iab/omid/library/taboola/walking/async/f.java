/*
 * A task subclass whose background step may produce nothing. doInBackground returns null when
 * com.iab.omid.library.taboola.utils.c.h(d, b.a()) is true; otherwise it calls b.a(d) and returns
 * d as a string. onPostExecute passes a non-empty result with e to b(...) on the state publisher
 * of each ad session from c.c().b() whose id is in c_3, and then calls the superclass.
 */
package com.iab.omid.library.taboola.walking.async;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class f extends a_2 {

    public f(b_2.b_3 listener, HashSet<String> objectList,
            JSONObject jsonTree, long objCreationTime) {
        super(listener, objectList, jsonTree, objCreationTime);
    }

    private void b(String SessionTree) {
        com.iab.omid.library.taboola.internal.c instance = com.iab.omid.library.taboola.internal.c.c();
        if (instance != null) {
            for (com.iab.omid.library.taboola.adsession.a_2 adSession : instance.b()) {
                if (c_3.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().b(SessionTree, e);
                }
            }
        }
    }

    @Override
    public String doInBackground(Object... params) {
        // When this check is true the task returns null and b.a(d) is not called, so onPostExecute
        // skips publishing.
        if (com.iab.omid.library.taboola.utils.c.h(d, b.a())) {
            return null;
        }

        // b.a(d) is called only on the publishing path and before d is converted to a string.
        b.a(d);
        return d.toString();
    }

    @Override
    public void onPostExecute(String adSessionTree) {
        // TextUtils.isEmpty covers both the null result and an empty string.
        if (!TextUtils.isEmpty(adSessionTree)) {
            b(adSessionTree);
        }
        // The superclass runs whether or not anything was published.
        super.onPostExecute(adSessionTree);
    }
}
