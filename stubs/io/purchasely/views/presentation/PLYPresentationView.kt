// Stand-in for the Purchasely SDK's paywall view (see io/purchasely/ext/Purchasely.kt): an empty
// frame, since no paywall loads here.
package io.purchasely.views.presentation

import android.content.Context
import android.widget.FrameLayout

class PLYPresentationView(context: Context) : FrameLayout(context)
