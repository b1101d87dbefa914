/*
 * Builds and starts an Open Measurement ad session for an HTML WebView, with creative type,
 * impression type and event owners all left to JavaScript, and ends a stored session on request.
 * createSession returns the new session but does not store it in adSession, and finishSession acts
 * only on adSession, so the caller has to assign the field for finishSession to end it.
 */
package app.ads.omid;

import logging.Logger2;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.iab.omid.library.taboola.adsession.AdSession;
import com.iab.omid.library.taboola.adsession.AdSessionConfiguration;
import com.iab.omid.library.taboola.adsession.AdSessionContext;
import com.iab.omid.library.taboola.adsession.CreativeType;
import com.iab.omid.library.taboola.adsession.ImpressionType;
import com.iab.omid.library.taboola.adsession.Owner;
import com.iab.omid.library.taboola.adsession.Partner;

public final class OmidSessionManager {

    public AdSession adSession;
    public boolean started;
    public Partner partner;

    @Nullable
    public final AdSession createSession(WebView webView) {
        AdSession session = null;
        try {

            // The partner field must already be set, since it is passed straight into the session
            // context.
            AdSessionContext adSessionContext = AdSessionContext.createHtmlAdSessionContext(partner, webView, "", "");

            AdSessionConfiguration config = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.DEFINED_BY_JAVASCRIPT,
                    ImpressionType.DEFINED_BY_JAVASCRIPT,
                    Owner.JAVASCRIPT,
                    Owner.JAVASCRIPT,
                    false
            );

            session = AdSession.createAdSession(config, adSessionContext);
            session.registerAdView(webView);
            session.start();
            Logger2.d("a", "create AdSession: " + session.getAdSessionId());
        } catch (IllegalArgumentException e) {
            Logger2.f("a", e.getMessage(), e);
        }

        return session;
    }

    public final void finishSession() {
        if (adSession != null) {
            Logger2.d("a", "finish AdSession: " + adSession.getAdSessionId());
            adSession.finish();
            // Cleared after finishing so a second call does nothing.
            adSession = null;
        }
    }
}
