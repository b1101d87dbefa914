package app.shadow

import android.view.View
import android.view.ViewGroup
import com.zedalpha.shadowgadgets.R
import shadowcore.ShadowOutlineManager
import shadowcore.shadow

/**
 * Attach listener for views tagged for outline clipping.
 * Refreshes the clip when the view is attached and releases its shadow when it is detached.
 */
internal class ClipOutlineAttachListener private constructor() : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        refreshClip(view)
    }

    override fun onViewDetachedFromWindow(view: View) {
        val shadow = view.shadow
        if (shadow != null) {
            // Views in some recycler view types are pooled and reused.
            val isRecycling: Boolean = view.getTag(R.id.tag_target_recycling_view_group_child) as? Boolean ?: false
            // Recycled children keep their shadow for reuse. Any other detach removes the shadow
            // from its registry.
            if (isRecycling)
                shadow.detachForRecycle()
            else
                shadow.registry.remove(shadow)
        }
    }

    companion object {
        /**
         * The class has no state, so this one instance serves every tagged view.
         */
        val INSTANCE = ClipOutlineAttachListener()

        /** Reattaches a recycled view's shadow, or refreshes the outline clip through the parent's manager. */
        fun refreshClip(view: View) {
            // A view whose parent is not a ViewGroup has no manager to refresh, so nothing
            // happens.
            val group = view.parent as? ViewGroup ?: return
            val shadow = view.shadow
            val isRecycling: Boolean = view.getTag(R.id.tag_target_recycling_view_group_child) as? Boolean ?: false
            if (isRecycling && shadow != null)
                shadow.reattach()
            else if (view.outlineProvider != null)
                ShadowOutlineManager.forGroup(group).refresh(view)
        }
    }
}
