/*
 * Holds three objects so one class can act as a surface transformation listener, an invoke-style
 * event and a critical section. Each method casts the fields to its own types and forwards them,
 * along with any value it receives, to a static helper. No tag is kept, so the caller picks the
 * role by the interface it registers the object under.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class n implements SurfaceRequest.TransformationInfoListener, p_2.a_2,
        SynchronizationGuard.CriticalSection {
    public final Object argument;
    public final Object extra;
    public final Object target;

    public n(Object target, Object argument, Object extra) {
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object execute() {
        // The helper's result is what the synchronization guard returns to its caller once the
        // section has run.
        return DefaultScheduler.b((DefaultScheduler) target, (TransportContext) argument, (EventInternal) extra);
    }

    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.O((com.applovin.exoplayer2.a.b_2.a_2) target, (ad_2) argument,
                (com.applovin.exoplayer2.j.h) extra, (com.applovin.exoplayer2.a.b_2) obj);
    }

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        // Called when the surface request's transformation info is updated. The new info is passed
        // last, after the output and the two SettableSurface fields in field order.
        SurfaceProcessorNode.a((SurfaceOutput) target, (SettableSurface) this.argument,
                (SettableSurface) this.extra, transformationInfo);
    }
}
