/*
 * Dispatches a dialog button click on the integer kind, casting target to whatever type that kind
 * expects.
 */
package com.applovin.impl.sdk.b

import android.content.DialogInterface
import easy.launcher.allapps.hiddenapps.HiddenAppsSelectActivity
import io.purchasely.views.presentation.PLYPresentationView
import kotlin.jvm.functions.Function0

// Shared dialog click listener; [kind] selects which action runs on [target].
class f(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Kinds other than 0 and 1 fall to the Function0 branch; a mismatched target throws
        // ClassCastException only at click time.
        when (kind) {
            0 -> b.f(target as Runnable, dialog, which)
            1 -> (target as HiddenAppsSelectActivity).finish()
            else -> PLYPresentationView.a(target as Function0<*>, dialog, which)
        }
    }
}
