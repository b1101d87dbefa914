/*
 * Packs an integer selector and three argument objects so that a three-argument static call can be
 * run later through the Runnable interface. The fields are final, so each instance repeats the
 * same call with the same objects every time it runs. run casts the first, second and third
 * objects to the types the selected branch needs and forwards them in that order. If any object
 * has the wrong type, the cast throws ClassCastException before the callee runs.
 */
package androidx.room;

import android.app.Activity;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.sdk.utils.l;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.common.collect.w_2;

/** Runs one of several three-argument callbacks, selected by {@link #a}. */
public final class d implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The id is the third constructor parameter, between the second and third arguments, so the
     * parameter order differs from the field order.
     */
    public d(Object first, Object second, int id, Object third) {
        this.a = id;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final void run() {
        int id = this.a;
        Object third = this.d;
        Object second = this.c;
        Object first = this.b;
        switch (id) {
            case 0:
                QueryInterceptorDatabase.k((QueryInterceptorDatabase) first, (SupportSQLiteQuery) second, (QueryInterceptorProgram) third);
                break;
            case 1:
                com.applovin.impl.mediation.g.o((com.applovin.impl.mediation.g) first, (MaxAdapterResponseParameters) second, (Activity) third);
                break;
            case 2:
                com.applovin.impl.sdk.b.b_2.e((com.applovin.impl.sdk.b.b_2) first, (com.applovin.impl.sdk.ad.e) second, (Runnable) third);
                break;
            case 3:
                l.k((AppLovinAdViewEventListener) first, (AppLovinAd) second, (AppLovinAdView) third);
                break;
            case 4:
                // The third object is cast to Exception, so a Throwable that is not an Exception
                // fails the cast here.
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) first, (DrmSessionEventListener) second, (Exception) third);
                break;
            case 5:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) first, (w_2) second, (Timeline) third);
                break;
            // Ids from 6 up, and negative ids, call EventDispatcher.i with a Format and a
            // DecoderReuseEvaluation.
            default:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) first, (Format) second, (DecoderReuseEvaluation) third);
                break;
        }
    }
}
