/*
 * Bundles an integer selector with two argument objects so that a two-argument static call can be
 * deferred as a Runnable. run casts both stored objects to the types the selected branch expects
 * and passes them in stored order, first then second. A mismatched type throws ClassCastException,
 * while a null passes the cast and reaches the callee as it is.
 */
package androidx.room;

import app.channels.ChannelProducerScope;

import com.applovin.impl.adview.p_2;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;
import com.mapbox.common.MovementInfo;
import com.mapbox.common.MovementModeObserver;
import com.mapbox.common.movement.AndroidMovementMonitor;

/** Runs one of several two-argument callbacks, selected by {@link #a}. */
public final class c implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Unlike the single-target wrappers, this constructor takes the id first, ahead of the two
     * arguments.
     */
    public c(int id, Object first, Object second) {
        this.a = id;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        int id = this.a;
        Object second = this.c;
        Object first = this.b;
        switch (id) {
            case 0:
                MultiInstanceInvalidationClient$callback$1.i((MultiInstanceInvalidationClient) first, (String[]) second);
                break;
            case 1:
                com.applovin.exoplayer2.b.g.a_2.i((com.applovin.exoplayer2.b.g.a_2) first, (com.applovin.exoplayer2.c.e) second);
                break;
            case 2:
                // In this branch the first argument's declared type, p_2, is not the class whose
                // static method is called.
                com.applovin.impl.adview.activity.b.a_2.g((p_2) first, (Runnable) second);
                break;
            case 3:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) first, (VideoSize) second);
                break;
            case 4:
                RemoteConfigKt$configUpdates$1$registration$1.a((ChannelProducerScope) first, (ConfigUpdate) second);
                break;
            // Ids 5 and above, and negative ids, all run the AndroidMovementMonitor call.
            default:
                AndroidMovementMonitor.a((MovementModeObserver) first, (MovementInfo) second);
                break;
        }
    }
}
