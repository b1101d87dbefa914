/*
 * Holds a tag and three captured objects so one Runnable class can stand in for five different
 * deferred calls. run() reads the tag and forwards target, argument and extra to the matching
 * static helper, casting each to the type that helper expects. The fields are final and set only
 * in the constructor, so the chosen call and its inputs are fixed when the task is built and can
 * be posted to any executor.
 */
package androidx.camera.core.processing;

import android.content.Intent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.exoplayer2.v_2;
import com.applovin.impl.sdk.utils.l;
import com.applovin.sdk.AppLovinAd;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;

import util.WindowRefreshable;

// Runs one of several deferred calls, chosen by tag.
public final class a_2 implements Runnable {
    public final Object argument;
    public final Object extra;
    public final Object target;
    /**
     * Selects the branch in run(). Tags 0 to 3 pick specific calls, and any other value, negatives
     * included, falls to the default branch.
     */
    public final int tag;

    /**
     * The tag is the third parameter, not the first, so callers must pass target, argument, tag
     * and extra in that order.
     */
    public a_2(Object target, Object argument, int tag, Object extra) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // The casts only happen here, so a tag that does not match the stored objects throws
        // ClassCastException when the task runs, not when it is built.
        switch (this.tag) {
            case 0:
                DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) target, (ShaderProvider) argument,
                        (CallbackToFutureAdapter.Completer) extra);
                return;
            case 1:
                com.applovin.exoplayer2.b.g.a_2.h((com.applovin.exoplayer2.b.g.a_2) target,
                        (v_2) argument, (com.applovin.exoplayer2.c.h) extra);
                return;
            case 2:
                l.x((AppLovinAdViewEventListener) target,
                        (AppLovinAd) argument, (AppLovinAdView) extra);
                return;
            case 3:
                // This branch passes extra first and target second, unlike the other branches,
                // which lead with target.
                OfflineLicenseHelper.e((DrmSession) extra, (OfflineLicenseHelper) target,
                        (WindowRefreshable) argument);
                return;
            default:
                EnhancedIntentService.b((EnhancedIntentService) target, (Intent) argument,
                        (TaskCompletionSource) extra);
                return;
        }
    }
}
