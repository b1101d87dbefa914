/*
 * Adapts three stored objects to three callback interfaces, casting them to whatever each callback
 * needs and forwarding the call together with the callback's own argument. The kind field picks
 * the target for listener events, and the map-query callback always hands its result on together
 * with the stored latch and k0_2 value.
 */
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.h.j
import com.applovin.exoplayer2.h.m
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.util.ListenerSet
import com.mapbox.bindgen.Expected
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.QueryFeaturesCallback
import com.mapbox.maps.plugin.annotation.AnnotationManagerImpl
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.k0_2

class b0_2(
    val owner: Any?,
    val event: Any?,
    val kind: Int,
    val payload: Any?
): com.applovin.exoplayer2.l.p_2.a_2<Any?>, ListenerSet.Event<Any?>, QueryFeaturesCallback {
    override fun invoke(listener: Any?) {
        // kind 0 forwards to a_2.K, and any other value, e.g. 1, takes the
        // DefaultAnalyticsCollector.b0 path. The stored fields must match the chosen branch's
        // casts or a ClassCastException is thrown.
        when(kind) {
            0 -> a_2.K(owner as b_2.a_2, event as j,payload as m,listener as b_2)
            else -> DefaultAnalyticsCollector.b0(owner as AnalyticsListener.EventTime,event as LoadEventInfo, payload as MediaLoadData, listener as AnalyticsListener)
        }
    }

    override fun run(result: Expected<String, List<QueriedFeature>>) {
        AnnotationManagerImpl.a(
            owner as AnnotationManagerImpl,
            event as CountDownLatch,
            payload as k0_2,
            result
        )
    }
}
