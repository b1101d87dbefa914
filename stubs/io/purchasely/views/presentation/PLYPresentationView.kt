// Stand-in for the Purchasely SDK's paywall view (see io/purchasely/ext/Purchasely.kt): an empty
// frame, since no paywall loads here. f is its window-insets callback, which leaves the insets as they are.
package io.purchasely.views.presentation

import android.content.Context
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

class PLYPresentationView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun f(frame: FrameLayout, view: View, insets: WindowInsets): WindowInsets = insets
    }
}
