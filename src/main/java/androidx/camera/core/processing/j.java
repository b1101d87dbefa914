/*
 * Dispatches among twelve actions keyed by tag. Each of tags 0 to 10 passes the stored target to
 * one static helper, and any other tag passes it to the ImageView helper. The type the target must
 * have changes with the tag, from a deferrable surface or a consumer to a flush reason. The object
 * given to the constructor must therefore match its tag, or run() throws ClassCastException.
 */
package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.core.util.Consumer;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;

import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.google.android.material.search.SearchView;
import com.inmobi.ads.controllers.d;
import com.inmobi.media.eb_2;
import com.inmobi.media.j9_2;

import io.purchasely.views.presentation.children.ImageView;

// Runs one of several deferred calls, chosen by tag.
public final class j implements Runnable {
    public final Object target;
    public final int tag;

    public j(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    public final void run() {
        switch (this.tag) {
            case 0:
                // The target is cast to DeferrableSurface, the base type, not to SettableSurface
                // as in the sibling dispatchers.
                SettableSurface.d((DeferrableSurface) this.target);
                return;
            case 1:
                AndroidComposeViewAccessibilityDelegateCompat.b((AndroidComposeViewAccessibilityDelegateCompat) this.target);
                return;
            case 2:
                // The target is a Consumer and is passed to the helper as it is.
                ExtensionWindowBackendApi0.a((Consumer) this.target);
                return;
            case 3:
                com.applovin.impl.adview.activity.b.b_2.n((com.applovin.impl.adview.activity.b.b_2) this.target);
                return;
            case 4:
                com.applovin.impl.adview.activity.b.g.q((com.applovin.impl.adview.activity.b.g) this.target);
                return;
            case 5:
                com.applovin.impl.sdk.a.h.k((com.applovin.impl.sdk.a.h) this.target);
                return;
            case 6:
                // Here the target is a FlushReason value rather than an object being acted on, so
                // the call depends only on which reason was captured.
                AppEventQueue.e((FlushReason) this.target);
                return;
            case 7:
                SearchView.h((SearchView) this.target);
                return;
            case 8:
                d.C((d) this.target);
                return;
            case 9:
                eb_2.b((eb_2) this.target);
                return;
            case 10:
                j9_2.a((j9_2) this.target);
                return;
            default:
                // Any tag above 10 or below 0 lands here.
                ImageView.d((ImageView) this.target);
        }
    }
}
