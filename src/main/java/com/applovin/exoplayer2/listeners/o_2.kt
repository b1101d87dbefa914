/*
 * Wraps one of ten deferred calls in a Runnable whose only captured value is b, with the selector
 * a choosing the target. Selectors 0 through 8 cast b and pass it to one static method. Any other
 * value treats b as the scanner's main screen. A b of the wrong type fails with ClassCastException
 * only when run executes.
 */
package com.applovin.exoplayer2.listeners

import android.app.Activity
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler

import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.facebook.internal.FetchedAppSettingsManager
import com.inmobi.ads.controllers.e
import com.inmobi.media.w2_2

import easy.launcher.qrscanner.R
import easy.launcher.qrscanner.ScannerMainActivity

import app.scanner.result.PremiumLongClickListener

/** Runnable with one captured value; [a] selects which call [run] makes. */
class o_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        if (a == 0) return SurfaceProcessorNode.b(b as SurfaceProcessorNode)
        if (a == 1) return ActivityCompat.a(b as Activity)
        if (a == 2) return DelayMetCommandHandler.a(b as DelayMetCommandHandler)
        if (a == 3) return com.applovin.impl.adview.b_2.r(b as com.applovin.impl.adview.b_2)
        if (a == 4) return MessagingServiceImpl.b(b as AppLovinCommunicatorMessage)
        if (a == 5) return com.applovin.impl.sdk.a.h.m(b as com.applovin.impl.sdk.a.h)
        if (a == 6) return FetchedAppSettingsManager.b(b as FetchedAppSettingsManager.FetchedAppSettingsCallback)
        if (a == 7) return e.u(b as e)
        if (a == 8) return w2_2.a(b as w2_2)
        else (b as ScannerMainActivity).findViewById<View>(R.id.item_premium)?.let { it.setOnLongClickListener(PremiumLongClickListener(b)) }
        return
    }
}
