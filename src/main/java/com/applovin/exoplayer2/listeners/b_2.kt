/*
 * Defers one of seventeen calls inside a Runnable. The constructor captures a selector a and two
 * values b and c_3. When run executes, it casts both values to the types the chosen target expects
 * and passes them on. Selectors 0 to 15 each make one static call and return. Any other value
 * treats b as a bitmap source and c_3 as the photo preview screen. The casts are checked only when
 * run executes, so a mismatched pair fails on the thread that runs it, not where it was built.
 */
package com.applovin.exoplayer2.listeners

import android.graphics.Typeface
import android.webkit.WebView

import androidx.camera.core.SurfaceRequest
import androidx.core.content.res.ResourcesCompat
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitInfo

import com.applovin.impl.sdk.ae_2
import com.applovin.impl.sdk.utils.l
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.appevents.UserDataStore
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.g6
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.mapbox.bindgen.Expected
import com.mapbox.common.LifecycleMonitorAndroid
import com.mapbox.maps.renderer.RendererSetupErrorListener
import com.mapbox.maps.renderer.egl.EGLCore

import easy.launcher.wallpaper.preview.PhotoPreviewActivity
import easy.launcher.wallpaper.preview.bitmap.BitmapSource

import java.lang.ref.WeakReference
import java.util.LinkedList

import utils.ContextUtils

import concurrent.CompletableResult

/** Runnable with two captured values; [a] selects which call [run] makes. */
class b_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c_3: Any?) : Runnable {
    /**
     * The unchecked casts are the generic List, ArrayList and LinkedList arguments, whose element
     * types are not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch returns right after its call, so only one target runs per call to run.
        if (a == 0) return DefaultSurfaceProcessor.c(b as DefaultSurfaceProcessor, c_3 as SurfaceRequest)
        if (a == 1) return ResourcesCompat.FontCallback.b(b as ResourcesCompat.FontCallback, c_3 as Typeface)
        if (a == 2) return ExtensionEmbeddingBackend.SplitListenerWrapper.a(b as ExtensionEmbeddingBackend.SplitListenerWrapper, c_3 as List<SplitInfo>)
        if (a == 3) return com.applovin.exoplayer2.b.g.a_2.d(b as com.applovin.exoplayer2.b.g.a_2, c_3 as Exception)
        if (a == 4) return com.applovin.exoplayer2.m.n.a_2.b(b as com.applovin.exoplayer2.m.n.a_2, c_3 as String)
        if (a == 5) return com.applovin.impl.sdk.a.b_2.g(b as com.applovin.impl.sdk.a.b_2, c_3 as String)
        if (a == 6) return ae_2.a(b as ae_2, c_3 as WebView)
        if (a == 7) return l.J(b as AppLovinAdVideoPlaybackListener, c_3 as AppLovinAd)
        if (a == 8) return GraphRequest.Companion.b(b as ArrayList<Any?>, c_3 as GraphRequestBatch)
        if (a == 9) return UserDataStore.a(b as String, c_3 as String)
        if (a == 10) return OfflineLicenseHelper.b(b as OfflineLicenseHelper, c_3 as CompletableResult)
        if (a == 11) return com.inmobi.ads.controllers.b_2.a(b as com.inmobi.ads.controllers.b_2, c_3 as AdMetaInfo)
        if (a == 12) return g6.a(b as g6, c_3 as String)
        if (a == 13) return InMobiSdk.c(b as SdkInitializationListener, c_3 as String)
        if (a == 14) return LifecycleMonitorAndroid.a(b as Map.Entry<*, *>, c_3 as Expected<*, *>)
        if (a == 15) return EGLCore.a(b as LinkedList<WeakReference<RendererSetupErrorListener>>, c_3 as RendererSetupErrorListener)
        // Reached for any selector outside 0 to 15.
        val source = b as BitmapSource
        val activity = c_3 as PhotoPreviewActivity
        // A status of 2 only refreshes the options menu. Any other status shows a toast from a
        // fixed resource id and then closes the screen.
        if (source.status == 2) return activity.invalidateOptionsMenu()
        else ContextUtils.toast(activity, 2132020023).also { activity.finish() }
        return
    }
}
