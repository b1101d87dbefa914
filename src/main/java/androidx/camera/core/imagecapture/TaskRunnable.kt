/*
 * Defers one of eighteen actions to a later run, chosen by case. Values 0 through 17 each pick an
 * action, and any other value, negatives included, goes to LottieView.d. Most branches pass target
 * to a static helper of its type. Two branches do the work inline: one expands the launcher's app
 * drawer sheet, and one closes all drawers. A target that does not match its case's cast throws
 * ClassCastException when run.
 */
package androidx.camera.core.imagecapture

import androidx.drawerlayout.widget.DrawerLayout
import androidx.room.QueryInterceptorDatabase
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.facebook.internal.FetchedAppGateKeepersManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.inmobi.ads.InMobiAudio
import com.inmobi.ads.controllers.d
import com.inmobi.media.eb_2
import com.inmobi.media.gb_2
import com.inmobi.media.j9_2
import com.inmobi.media.o2_2
import com.inmobi.media.v1_2
import easy.launcher.Launcher
import io.purchasely.views.presentation.children.LottieView

/** Runs one of several deferred actions on [target], chosen by [case]. */
class TaskRunnable(
    @JvmField val target: Any,
    @JvmField val case: Int,
) : Runnable {
    override fun run() {
        when (case) {
            0 -> TakePictureManager.b(target as TakePictureManager)
            1 -> QueryInterceptorDatabase.d(target as QueryInterceptorDatabase)
            2 -> com.applovin.impl.adview.activity.b.b_2.p(target as com.applovin.impl.adview.activity.b.b_2)
            3 -> com.applovin.impl.adview.b_2.k(target as com.applovin.impl.adview.b_2)
            4 -> (target as com.applovin.impl.mediation.debugger.ui.b.b_2).notifyDataSetChanged()
            5 -> com.applovin.impl.sdk.b.b_2.b(target as com.applovin.impl.sdk.b.b_2)
            6 -> MaxAdPlacer.b(target as MaxAdPlacer)
            7 -> FetchedAppGateKeepersManager.a(target as FetchedAppGateKeepersManager.Callback)
            8 -> InMobiAudio.a(target as InMobiAudio)
            9 -> d.D(target as d)
            10 -> eb_2.c(target as eb_2)
            11 -> gb_2.a(target as gb_2)
            12 -> j9_2.b(target as j9_2)
            // The element type of the List cast is erased at runtime, so only the List type itself
            // is checked here.
            @Suppress("UNCHECKED_CAST")
            13 -> o2_2.b_2.a(target as List<Any?>)
            14 -> v1_2.a(target as v1_2)
            15 -> com.onesignal.core.internal.application.impl.a_2.a(target as com.onesignal.common.threading.b_2)
            // BottomSheetBehavior.from throws IllegalArgumentException when binding.allApps has no
            // BottomSheetBehavior in its layout params. The state is set only when it differs, so
            // a sheet that is already expanded is left alone.
            16 -> with(target as Launcher) {
                BottomSheetBehavior.from(binding.allApps).run {
                    if (state != BottomSheetBehavior.STATE_EXPANDED) {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
            // Case 17 does the same as the default branch of LayoutRunnable.
            17 -> { (target as DrawerLayout).closeDrawers() }
            else -> LottieView.d(target as LottieView)
        }
    }
}
