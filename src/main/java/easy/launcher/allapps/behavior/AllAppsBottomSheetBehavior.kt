/*
 * Extends the Material BottomSheetBehavior so that the sheet starts hidden and fades with its
 * slide offset. It uses reflection to force the parent's private half-expanded ratio and offset to
 * zero, and it overrides the ratio getter to match. The nested SheetStateCallback turns the raw
 * callbacks into hidden and expanded events, plus slide progress that carries both the previous
 * offset and the new one.
 */
package easy.launcher.allapps.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import logging.Logger

class AllAppsBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) : BottomSheetBehavior<V>(context, attrs) {

    /**
     * Holds the most recent offset that the callback registered in init reported, so other code
     * can read the sheet's position.
     */
    var slideOffset: Float = 0f
    init {
        runCatching {
            // The superclass here is BottomSheetBehavior, and its private field is reached by
            // reflection; if the lookup or the write throws, the error is only logged and
            // construction goes on.
            val f = AllAppsBottomSheetBehavior::class.java.superclass.getDeclaredField("halfExpandedRatio")
            f.isAccessible = true
            f.setFloat(this, 0f)
        }.onFailure {
            Logger.error(it, "init: error setting half expanded ratio, ${it.message}")
        }
        runCatching {
            val f = AllAppsBottomSheetBehavior::class.java.superclass.getDeclaredField("halfExpandedOffset")
            f.isAccessible = true
            f.setInt(this, 0)
        }.onFailure {
            Logger.error(it, "init: error setting half expanded offset, ${it.message}")
        }
        // The sheet starts hidden, so it shows nothing until its state is changed.
        state = BottomSheetBehavior.STATE_HIDDEN
        addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Opacity tracks the offset directly: an offset of 0.5 draws the sheet at half
                // opacity, and 1 draws it fully opaque.
                bottomSheet.alpha = slideOffset
                this@AllAppsBottomSheetBehavior.slideOffset = slideOffset
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        })
    }

    /**
     * Returns the same zero that init writes into the field, so code that reads through the getter
     * agrees with the field.
     */
    override fun getHalfExpandedRatio(): Float {
        return 0f
    }

    abstract class SheetStateCallback : BottomSheetCallback() {

        abstract val name: String

        abstract fun onHidden(bottomSheet: View)

        abstract fun onExpanded(bottomSheet: View)

        abstract fun onSlideProgress(
            bottomSheet: View,
            slideOffset: Float,
            newSlideOffset: Float
        )

        /**
         * Holds the previous offset; onSlide passes it on before it is replaced, so a move from
         * 0.4 to 0.6 calls onSlideProgress(sheet, 0.4, 0.6).
         */
        var slideOffset: Float = 0f

        final override fun onSlide(bottomSheet: View, slideOffset: Float) {
            onSlideProgress(bottomSheet, this.slideOffset, slideOffset)
            this.slideOffset = slideOffset
        }

        final override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Every other state, such as dragging, settling or collapsed, is ignored.
            when (newState) {
                STATE_HIDDEN -> onHidden(bottomSheet)
                STATE_EXPANDED -> onExpanded(bottomSheet)
            }
        }
    }
}
