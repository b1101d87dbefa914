/*
 * Defers one of several actions to a later run, chosen by case. Values 0 through 9 each pick a
 * specific call on target, and any other value closes every drawer of a DrawerLayout. target must
 * be the type that case casts to, or run throws ClassCastException.
 */
package androidx.camera.core.imagecapture

import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ComputableLiveData
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.b_2
import com.applovin.impl.mediation.debugger.ui.d.d
import com.applovin.impl.sdk.a.h
import com.applovin.impl.sdk.c_2
import com.inmobi.media.be_2

/** Runs one of several deferred actions on [target], chosen by [case]. */
class LayoutRunnable(
    @JvmField val target: Any,
    @JvmField val case: Int,
) : Runnable {
    override fun run() {
        when (case) {
            0 -> (target as TakePictureManager).issueNextRequest()
            1 -> ComputableLiveData.a(target as ComputableLiveData)
            2 -> ConstraintTrackingWorker.c(target as ConstraintTrackingWorker)
            // This runs only while f is true, and it resets f so later runs do nothing until f is
            // set again. It swaps the adapter out, keeps the old one in c_3, and clears the
            // recycled view pool when b_2.a(context) is true.
            3 -> with(target as EpoxyRecyclerView) {
                if (f) {
                    f = false
                    val currentAdapter = adapter
                    if (currentAdapter != null) {
                        swapAdapter(null, true)
                        c_3 = currentAdapter
                    }
                    if (b_2.a(context)) {
                        recycledViewPool.clear()
                    }
                }
            }
            4 -> com.applovin.impl.adview.b_2.u(target as com.applovin.impl.adview.b_2)
            5 -> (target as d).notifyDataSetChanged()
            6 -> h.n(target as h)
            7 -> c_2.a(target as c_2)
            8 -> com.applovin.impl.sdk.n.i(target as com.applovin.impl.sdk.n)
            9 -> be_2.a(target as be_2)
            else -> { (target as DrawerLayout).closeDrawers() }
        }
    }
}
