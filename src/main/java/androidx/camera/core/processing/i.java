/*
 * A Runnable that forwards one stored target to one of ten actions chosen by tag. Tags 0 to 8 each
 * map to one call, and any other value calls requestLayout on the target cast to the scale bar
 * type. The target and tag are fixed at construction, so the task can be posted and run later with
 * no further input.
 */
package androidx.camera.core.processing;

import androidx.room.QueryInterceptorDatabase;
import androidx.window.area.WindowAreaControllerImpl;

import com.facebook.appevents.codeless.CodelessMatcher;
import com.facebook.internal.FacebookWebFallbackDialog;
import com.mapbox.maps.plugin.scalebar.ScaleBarImpl;

// Runs one of several deferred calls, chosen by tag.
public final class i implements Runnable {
    public final Object target;
    /**
     * Out-of-range tags never make the switch fail; they fall to the default branch, where a
     * target that is not a ScaleBarImpl throws ClassCastException.
     */
    public final int tag;

    public i(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    public final void run() {
        switch (this.tag) {
            case 0:
                SettableSurface.c((SettableSurface) this.target);
                return;
            case 1:
                QueryInterceptorDatabase.f((QueryInterceptorDatabase) this.target);
                return;
            case 2:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.b((WindowAreaControllerImpl.RearDisplaySessionConsumer) this.target);
                return;
            // Unlike the other branches, case 3 calls an instance method on the target instead of
            // a static helper that takes it.
            case 3:
                ((com.applovin.exoplayer2.ui.f) this.target).nt();
                return;
            case 4:
                com.applovin.impl.adview.activity.b.b_2.o((com.applovin.impl.adview.activity.b.b_2) this.target);
                return;
            case 5:
                com.applovin.impl.adview.activity.b.g.o((com.applovin.impl.adview.activity.b.g) this.target);
                return;
            case 6:
                com.applovin.impl.sdk.a.h.q((com.applovin.impl.sdk.a.h) this.target);
                return;
            case 7:
                CodelessMatcher.a((CodelessMatcher) this.target);
                return;
            case 8:
                FacebookWebFallbackDialog.d((FacebookWebFallbackDialog) this.target);
                return;
            // The default branch has no return, but it is the last one in the switch, so control
            // leaves run() either way.
            default:
                ((ScaleBarImpl) this.target).requestLayout();
        }
    }
}
