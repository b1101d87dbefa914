/*
 * Frame-style page that reserves a strip of pageTopOffset pixels at its top. Children are measured
 * with that height removed and laid out below it, while the strip itself is painted with a scrim.
 * Progress callbacks fade the background up to half opacity and the scrim up to full, and switch
 * the status bar icon appearance using contrast values computed once in init. Start and end
 * callbacks walk the whole view subtree, telling each VisibilityListener to show or hide.
 */
package app.workspace.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.children
import app.activity2.colorPrimary
import app.activity2.colorSurfaceVariant
import app.activity2.textColorPrimary
import app.actions.IntPairCallback
import easy.launcher.R

abstract class WorkspacePageLayout(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), IntPairCallback {

    /**
     * Separate interpolators drive the background alpha and the scrim alpha; both use a decelerate
     * curve.
     */
    private val backgroundInterpolator = DecelerateInterpolator()
    private val contentInterpolator = DecelerateInterpolator()
    /**
     * Top strip filled by the scrim, set in onLayout to the full width by the pageTopOffset
     * height.
     */
    private val contentBounds = Rect()

    /**
     * Starts transparent; init sets its color, and afterwards onProgress changes only its alpha.
     */
    private val scrimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.TRANSPARENT
    }

    // Whether light or default text stays readable on the opaque scrim color
    private val contrastWithWhite: Boolean
    private val contrastWithDefault: Boolean

    /**
     * Height in pixels reserved above the children, updated through setTopOffset.
     */
    var pageTopOffset = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WorkspacePageLayout)
        val bgColor = a.getColor(0, Color.TRANSPARENT)
        // A transparent or unset attribute falls back to the theme surface variant color; the
        // scrim at index 1 follows the same rule with the primary color.
        background = ColorDrawable(bgColor.takeIf { it != Color.TRANSPARENT } ?: context.colorSurfaceVariant)
        val scrimColor = a.getColor(1, Color.TRANSPARENT)
        scrimPaint.color = scrimColor.takeIf { it != Color.TRANSPARENT } ?: context.colorPrimary
        a.recycle()
        // Contrast is measured against the scrim made fully opaque because its alpha varies with
        // progress; a ratio above 2 counts as readable.
        contrastWithWhite =
            ColorUtils.calculateContrast(Color.WHITE, ColorUtils.setAlphaComponent(scrimPaint.color, 255)) > 2
        contrastWithDefault = ColorUtils.calculateContrast(
            context.textColorPrimary,
            ColorUtils.setAlphaComponent(scrimPaint.color, 255)
        ) > 2
    }

    /**
     * The start and end of the transition show or hide every VisibilityListener in the subtree.
     */
    override fun onStart() {
        resumeChildren(this)
    }

    override fun onEnd() {
        pauseChildren(this)
    }

    /**
     * The new offset reaches the children's available height and position on the next measure and
     * layout pass.
     */
    override fun setTopOffset(offset: Int, bottom: Int) {
        pageTopOffset = offset
        requestLayout()
    }

    /**
     * Treats the offset as extra vertical padding: with an exact height of 1000px, no padding and
     * an offset of 200, a MATCH_PARENT child is measured at 800px.
     */
    final override fun measureChild(child: View?, widthSpec: Int, heightSpec: Int) {
        val params = child?.layoutParams as? LayoutParams ?: generateDefaultLayoutParams()
        val childWidthSpec = getChildMeasureSpec(widthSpec, paddingLeft + paddingRight, params.width)
        val childHeightSpec = getChildMeasureSpec(
            heightSpec, paddingTop + paddingBottom + pageTopOffset, params.height
        )
        child?.measure(childWidthSpec, childHeightSpec)
    }

    final override fun measureChildWithMargins(
        child: View?,
        widthSpec: Int,
        widthUsed: Int,
        heightSpec: Int,
        heightUsed: Int
    ) {
        // Missing or foreign layout params fall back to defaults, so a child without FrameLayout
        // params is measured with no margins.
        val params = child?.layoutParams as? LayoutParams ?: generateDefaultLayoutParams()
        val childWidthSpec = getChildMeasureSpec(
            widthSpec,
            paddingLeft + paddingRight + params.leftMargin + params.rightMargin, params.width
        )
        // Margins and the offset are both subtracted from the height available to the child.
        val childHeightSpec = getChildMeasureSpec(
            heightSpec,
            paddingTop + paddingBottom + params.topMargin + params.bottomMargin + pageTopOffset,
            params.height
        )
        child?.measure(childWidthSpec, childHeightSpec)
    }

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The scrim strip starts at the top edge, spans the measured width and is pageTopOffset
        // tall, so an offset of 0 gives an empty strip.
        contentBounds.set(0, 0, measuredWidth, pageTopOffset)
        val parentLeft = paddingLeft
        val parentRight = r - l - paddingRight
        // Children are positioned below the reserved strip, so top gravity places a child directly
        // under it.
        val parentTop = paddingTop + pageTopOffset
        val parentBottom = b - t - paddingBottom
        for (child in children) {
            if (child.visibility != GONE) {
                // Assumes every visible child carries this class's LayoutParams; any other params
                // type throws here.
                val params = child.layoutParams as LayoutParams
                val width = child.measuredWidth
                val height = child.measuredHeight
                var gravity = params.gravity
                // -1 means no gravity was set, and a fixed default gravity is used instead.
                if (gravity == -1) {
                    gravity = 0x00800033
                }
                val absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection)
                // The vertical part comes from the raw gravity and the horizontal part from the
                // layout-direction-resolved one, so START and END map to left or right.
                val verticalGravity: Int = gravity and Gravity.VERTICAL_GRAVITY_MASK
                val horizontalGravity = absoluteGravity and Gravity.HORIZONTAL_GRAVITY_MASK
                // Example: parentLeft 0, parentRight 1000, width 400, centered with no margins
                // gives left 300.
                val left = when (horizontalGravity) {
                    Gravity.CENTER_HORIZONTAL -> parentLeft
                        .plus((parentRight - parentLeft - width) / 2)
                        .plus(params.leftMargin)
                        .minus(params.rightMargin)

                    Gravity.RIGHT -> parentRight - width - params.rightMargin
                    else -> parentLeft + params.leftMargin
                }
                // Example: parentTop 200 (from the offset), parentBottom 1000, height 400,
                // centered with no margins gives top 200 + 200 = 400.
                val top = when (verticalGravity) {
                    Gravity.CENTER_VERTICAL -> parentTop
                        .plus((parentBottom - parentTop - height) / 2)
                        .plus(params.topMargin)
                        .minus(params.bottomMargin)

                    Gravity.BOTTOM -> parentBottom - height - params.bottomMargin
                    else -> parentTop + params.topMargin
                }
                child.layout(left, top, left + width, top + height)
            }
        }
    }

    /**
     * The scrim rectangle is drawn over the background and beneath the children, which are drawn
     * after onDraw.
     */
    final override fun onDraw(canvas: Canvas) {
        canvas.drawRect(contentBounds, scrimPaint)
        super.onDraw(canvas)
    }

    final override fun onProgress(progress: Float) {
        // At progress 1 the background alpha peaks at 127 (255 / 2, rounded down) and the scrim at
        // 255; at progress 0 both are 0.
        background?.setAlpha((backgroundInterpolator.getInterpolation(progress) * 255).toInt() / 2)
        scrimPaint.alpha = (contentInterpolator.getInterpolation(progress) * 255).toInt()
        // Past the halfway point, the contrast against white is used; otherwise the contrast
        // against the theme text color is used. The light status bar appearance is set to the
        // inverse of the chosen flag.
        val dispatch = if (progress > .5F) contrastWithWhite else contrastWithDefault
        // The status bar is left unchanged when no insets controller is available.
        ViewCompat.getWindowInsetsController(this)?.apply {
            isAppearanceLightStatusBars = !dispatch
        }
    }

    companion object {
        @JvmStatic
        fun pauseChildren(root: ViewGroup) {
            for (child in root.children) {
                if (child is VisibilityListener) {
                    child.onHide()
                }
                if (child is ViewGroup) {
                    pauseChildren(child)
                }
            }
        }

        @JvmStatic
        fun resumeChildren(root: ViewGroup) {
            for (child in root.children) {
                if (child is VisibilityListener) {
                    child.onShow()
                }
                if (child is ViewGroup) {
                    resumeChildren(child)
                }
            }
        }
    }
}
