// Stand-in for the core of ShadowGadgets (com.zedalpha.shadowgadgets, not on Maven Central), whose
// view extensions app/shadow holds: it draws no clipped shadows, so a view keeps the platform's own
// elevation shadow. Only the members app/shadow calls.
package shadowcore

import android.view.View
import android.view.ViewGroup

/** A view's clipped shadow; the stand-in never makes one. */
class Shadow {
    val registry: MutableSet<Shadow> = mutableSetOf()

    fun detachForRecycle() {}

    fun reattach() {}
}

/** The clipped shadow of a view: none in the stand-in. */
val View.shadow: Shadow?
    get() = null

/** Keeps the clipped shadows of one parent's children in step with their outlines. */
class ShadowOutlineManager private constructor() {
    fun refresh(view: View) {}

    companion object {
        private val instance = ShadowOutlineManager()

        fun forGroup(group: ViewGroup): ShadowOutlineManager = instance
    }
}
