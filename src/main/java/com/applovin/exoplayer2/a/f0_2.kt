/*
 * Wraps one stored object and serves five callback interfaces, with each method casting that
 * object to the type its callback needs. An instance therefore only works through the interface
 * that matches the object it was built with. The activity-result path logs an analytics event, and
 * the other methods forward their argument to a static helper on the cast owner.
 */
package com.applovin.exoplayer2.a

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ralvolia.core.analytics.AnalyticsExtensions
import com.ralvolia.feature.wallpapers.ui.TabbedWallpapersActivity
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.mapbox.bindgen.Expected
import com.mapbox.maps.MapSnapshotInterface
import com.mapbox.maps.SnapshotCompleteCallback
import com.mapbox.maps.Snapshotter

/**
 * Receives wallpaper selection results and triggers analytics.
 */
class f0_2(
    val activity: Any?
) : com.applovin.exoplayer2.l.p_2.a_2<Any?>, ActivityResultCallback<Any?>, SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?>, SnapshotCompleteCallback {

    override fun onActivityResult(result: Any?) {
        val wallpapersActivity = activity as TabbedWallpapersActivity
        // Only RESULT_OK logs the event; a cancelled result or any other code returns without
        // logging anything, and the event reuses the activity's analyticsParams.
        if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
            AnalyticsExtensions.getAnalytics(wallpapersActivity)
                .logEvent("wallpaper_set", wallpapersActivity.analyticsParams)
        }
    }

    override fun invoke(listener: Any?) {a_2.J(activity as b_2.a_2, listener as b_2)}
    override fun run(p1: Expected<String, MapSnapshotInterface>) {Snapshotter.a(activity as Snapshotter, p1)}
    override fun apply(p0: Any?) :  Any? = EventGDTLogger.a(activity as EventGDTLogger,p0 as SessionEvent)
    /**
     * The suppression covers the unchecked cast of the helper's Task to Task<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(parameter: Any?): Task<Any?> =FirebaseRemoteConfig.f(activity as FirebaseRemoteConfig,parameter as Void?) as Task<Any?>

}
