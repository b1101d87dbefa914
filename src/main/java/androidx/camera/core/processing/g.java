/*
 * Captures a tag and two objects so one class can implement three callback interfaces.
 * attachCompleter ignores the tag and forwards argument, target and the completer. invoke uses the
 * tag to choose between two analytics helpers and passes on the listener it receives.
 * onActivityCreated forwards both fields together with the created activity.
 */
package androidx.camera.core.processing;

import android.app.Activity;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.impl.mediation.debugger.ui.a.d;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.ListenerSet;

public final class g implements CallbackToFutureAdapter.Resolver, com.applovin.impl.sdk.utils.b_2.a_2,
        ListenerSet.Event {
    public final Object argument;
    public final Object target;
    /**
     * Read only by invoke(). Tag 2 picks the metadata branch, and every other value picks the cue
     * branch.
     */
    public final int tag;

    public g(int tag, Object target, Object argument) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return InternalImageProcessor.b((ImageProcessor.Request) this.argument, (InternalImageProcessor) this.target,
                completer);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.tag) {
            case 2:
                // obj is the listener being notified, while target and argument stay the same for
                // every listener.
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) this.target, (Metadata) this.argument, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.J((AnalyticsListener.EventTime) this.target, (CueGroup) this.argument, (AnalyticsListener) obj);
                return;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // The created activity is cast to the waterfalls list type, so this callback must only
        // fire for that activity.
        d.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.target, (com.applovin.impl.sdk.n) this.argument,
                (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }
}
