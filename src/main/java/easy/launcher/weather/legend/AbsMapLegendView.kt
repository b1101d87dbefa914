/*
 * Builds weather map legends as a horizontal row of views that are created each time the view is
 * attached and removed when it is detached. The base class sets the row's orientation, padding and
 * middle dividers in onAttachedToWindow. SingleScaleMapLegendView then adds one column holding a
 * rounded, outlined scale image above a row of equal-width labels. SectionedScaleMapLegendView
 * instead adds one column per map entry, each with a color stripe over a centered label.
 * Subclasses only supply drawables, labels or sections through the abstract getters, and those
 * getters are called again on every attach.
 */
package easy.launcher.weather.legend

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import app.drawable.ColorStripeDrawable
import easy.launcher.cpa.R
import app.activity2.ThemeColors
import coroutines.dp

/**
 * Base view for showing map legend.
 * Subclasses add color scale images with labels beneath them.
 */
abstract class AbsMapLegendView @JvmOverloads private constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The subclass overrides call super first, so orientation, divider and padding are already set
     * before they add their columns.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        // The divider comes from the concrete subclass on each attach. With SHOW_DIVIDER_MIDDLE it
        // is drawn only between columns, so the single-scale legend, which adds just one column,
        // shows none. A null drawable draws no gap.
        dividerDrawable = getItemDivider()
        setPadding(16.dp, 12.dp, 16.dp, 8.dp)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Children are built anew on every attach, so clearing them here stops a detach and
        // reattach from stacking a second set of columns.
        removeAllViews()
    }

    abstract fun getItemDivider(): Drawable?

    abstract fun getItemContentDivider(): Drawable?

    /**
     * View displays one scale image and the labels beneath it, for maps
     * with a single color scale.
     */
    abstract class SingleScaleMapLegendView constructor(
        context: Context, attrs: AttributeSet? = null
    ) : AbsMapLegendView(context, attrs) {

        /**
         * The scale color drawable. Can be a Gradient, BitmapDrawable, etc.
         */
        abstract fun getScaleImageDrawable(): Drawable?

        /**
         * Labels showed beneath color scale drawable.
         */
        abstract fun getLabels(): List<String>

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // This column stacks the scale image above the label row, and getItemContentDivider
            // sets the gap between the two.
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                showDividers = SHOW_DIVIDER_MIDDLE
                dividerDrawable = getItemContentDivider()
            }

            val drawable = ShapeableImageView(root.context).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                shapeAppearanceModel = ShapeAppearanceModel()
                    .toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, 4.dp.toFloat())
                    .build()
                strokeWidth = 0.5.dp.toFloat()
                strokeColor =
                    ColorStateList.valueOf(ThemeColors.getTextColorTertiary(context))
                // The drawable is requested on each attach; a null result leaves the image view
                // empty.
                setImageDrawable(getScaleImageDrawable())
            }
            // The image has a fixed 8dp height, and its weight of 1 gives it any spare height in
            // the column.
            root.addView(
                drawable,
                LayoutParams(LayoutParams.MATCH_PARENT, 8.dp, 1f)
            )

            val labels = LinearLayout(root.context).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            // Each label becomes a zero-width TextView with weight 1, so N labels split the row
            // into N equal cells. For example, three labels on a 300px row get 100px each. An
            // empty list yields an empty row.
            val items = getLabels()
            items.forEachIndexed { index, item ->
                labels.addView(
                    TextView(labels.context).apply {
                        // First label sticks to the start, last to the end, the rest are centered
                        gravity = when (index) {
                            // The branches are tested in order, so a single label, whose index 0
                            // also equals size - 1, gets START.
                            0 -> Gravity.START
                            items.size - 1 -> Gravity.END
                            else -> Gravity.CENTER_HORIZONTAL
                        }
                        setText(item)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        setTextColor(ThemeColors.getTextColorPrimary(context))
                        // Text stays on one line and ends in an ellipsis, so long labels are cut
                        // when many labels make the cells narrow.
                        setLines(1)
                        ellipsize = TextUtils.TruncateAt.END
                        // Labels are shown upper-cased, so "0 in" would display as "0 IN".
                        isAllCaps = true
                        includeFontPadding = false
                    },
                    LayoutParams(
                        0,
                        LayoutParams.MATCH_PARENT,
                        1f
                    )
                )
            }

            root.addView(
                labels,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            )
            // Zero width with weight 1 makes this single column fill the row inside the padding.
            addView(root, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }

        override fun getItemContentDivider(): Drawable? {
            return ContextCompat.getDrawable(context, R.drawable.space_4)
        }

        override fun getItemDivider(): Drawable? {
            return ContextCompat.getDrawable(context, R.drawable.space_8)
        }
    }

    /**
     * View displays list of sections, where each section holds a color scale
     * stripe and a label beneath it.
     */
    abstract class SectionedScaleMapLegendView constructor(
        context: Context, attrs: AttributeSet? = null
    ) : AbsMapLegendView(context, attrs) {

        /**
         * Sections data as a Map, where key is used as section label and value
         * holds the colors of the section scale.
         */
        abstract fun getSections(): Map<String, IntArray>

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            gravity = Gravity.CENTER_HORIZONTAL
            // Entries are added in the map's own iteration order. mapOf keeps insertion order, so
            // sections appear left to right as the subclass declares them, and a repeated key
            // keeps only its last colors.
            getSections().forEach {
                addSection(it)
            }
        }

        /**
         * Builds one column for an entry, with the stripe on top and the key as a centered label
         * below. The column is appended with weight 1, so every section gets an equal share of the
         * width.
         */
        private fun addSection(data: Map.Entry<String, IntArray>) {
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                showDividers = SHOW_DIVIDER_MIDDLE
                dividerDrawable = getItemContentDivider()
            }

            val drawable = ShapeableImageView(root.context).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                shapeAppearanceModel = ShapeAppearanceModel()
                    .toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, 4.dp.toFloat())
                    .build()
                strokeWidth = 0.5.dp.toFloat()
                strokeColor =
                    ColorStateList.valueOf(ThemeColors.getTextColorTertiary(context))
                // The section's color array is passed directly to ColorStripeDrawable, and a new
                // drawable is created on every attach.
                setImageDrawable(ColorStripeDrawable(context, data.value))
            }
            root.addView(
                drawable,
                LayoutParams(LayoutParams.MATCH_PARENT, 8.dp, 1f)
            )

            val label = TextView(root.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(ThemeColors.getTextColorPrimary(context))
                setLines(1)
                ellipsize = TextUtils.TruncateAt.END
                isAllCaps = true
                includeFontPadding = false
                gravity = Gravity.CENTER_HORIZONTAL
                text = data.key
            }
            root.addView(
                label,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            )
            addView(root, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }

        override fun getItemContentDivider(): Drawable? {
            return ContextCompat.getDrawable(context, R.drawable.space_4)
        }

        override fun getItemDivider(): Drawable? {
            return ContextCompat.getDrawable(context, R.drawable.space_16)
        }
    }
}
