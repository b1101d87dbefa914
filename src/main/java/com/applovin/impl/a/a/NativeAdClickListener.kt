/*
 * Handles a view click by kind: 0 passes target and the clicked view to a_2.f, and any other kind
 * runs animateOut on target as a NativeAdOverlayActivity.
 */
package com.applovin.impl.a.a

import android.view.View
import com.ralvolia.core.ads.activity.NativeAdOverlayActivity

class NativeAdClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> a_2.f(target as a_2, view)
            else -> {
                (target as NativeAdOverlayActivity).apply {
                    animateOut()
                }
            }
        }
    }
}
