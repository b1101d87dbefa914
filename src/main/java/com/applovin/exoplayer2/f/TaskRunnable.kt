/*
 * Runs one of several fixed actions when executed, chosen by kind, and casts target to the type
 * that action needs, so a target that does not match its kind throws ClassCastException in run.
 * Kinds 0 to 6 each have their own branch, and any other kind counts down target as a
 * CountDownLatch.
 */
package com.applovin.exoplayer2.f

import android.media.MediaCodec
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.inmobi.media.g6
import com.inmobi.media.n6_2
import easy.launcher.Launcher
import easy.launcher.workspace.NegativeOne
import java.util.concurrent.CountDownLatch

class TaskRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as MediaCodec).start()
            }
            1 -> {
                com.applovin.impl.sdk.a.h.u(target as com.applovin.impl.sdk.a.h)
            }
            2 -> {
                com.inmobi.ads.controllers.d.A(target as com.inmobi.ads.controllers.d)
            }
            3 -> {
                g6.a(target as g6)
            }
            4 -> {
                n6_2.b(target as n6_2)
            }
            5 -> {
                // Hides the all-apps bottom sheet only when it is not already hidden, so an
                // already hidden sheet gets no state write.
                with(target as Launcher) {
                    if (BottomSheetBehavior.from(binding.allApps).state != BottomSheetBehavior.STATE_HIDDEN)
                        BottomSheetBehavior.from(binding.allApps).state = BottomSheetBehavior.STATE_HIDDEN

                }
            }
            6 -> {
                NegativeOne.releaseAds(target as NegativeOne)
            }
            else -> {
                with(target as CountDownLatch) {
                    countDown()
                }
            }
        }
    }
}
