package app.shadow

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import com.zedalpha.shadowgadgets.R

/**
 * Views with no plane tag, or a tag of another type, draw their shadow in the foreground layer.
 */
@get:RequiresApi(Build.VERSION_CODES.LOLLIPOP)
inline val View.shadowPlane: WindowLayer
    get() = getTag(R.id.tag_target_clipped_shadow_plane) as? WindowLayer
        ?: WindowLayer.Foreground

/**
 * An unset tag, or one that is not a PlaneMode, means no fallback.
 */
@get:RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal val View.fallbackStrategy: PlaneMode
    get() = getTag(R.id.tag_target_shadow_fallback_strategy) as? PlaneMode ?: PlaneMode.None


/**
 * Tags this [View] for outline clipping of its shadow, once, and registers
 * [ClipOutlineAttachListener] so the clip is refreshed on attach and released on detach.
 * If the view is already attached, the clip is refreshed right away.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal fun View.enableClipOutline() {
    val hasClip = getTag(R.id.tag_target_clip_outline_shadow) as? Boolean ?: false
    // Returning early keeps the shared listener from being added twice to the same view.
    if (hasClip) return
    setTag(R.id.tag_target_clip_outline_shadow, true)
    addOnAttachStateChangeListener(ClipOutlineAttachListener.INSTANCE)
    if (isAttachedToWindow) ClipOutlineAttachListener.refreshClip(this)
}
