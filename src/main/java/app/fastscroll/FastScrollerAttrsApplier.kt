/*
 * When invoked, copies five styled attributes from a TypedArray onto a FastScrollerView; the class
 * is itself a no-argument function whose body is the delegated lambda. Each read uses an OrThrow
 * accessor, so an attribute missing from attrs throws IllegalArgumentException instead of using a
 * default, and any fields set before the failing read stay set.
 */
package app.fastscroll

import android.content.res.TypedArray
import androidx.core.content.res.getColorStateListOrThrow
import androidx.core.content.res.getDimensionOrThrow
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import com.solrimex.indicatorfastscroll.FastScrollerView
import com.solrimex.indicatorfastscroll.R

class FastScrollerAttrsApplier(
    private val attrs: TypedArray,
    private val view: FastScrollerView
) : () -> Unit by {
    view.iconSize = attrs.getDimensionPixelSizeOrThrow(R.styleable.FastScrollerView_fastScrollerIconSize)
    view.iconColor = attrs.getColorStateListOrThrow(R.styleable.FastScrollerView_fastScrollerIconColor)
    view.textAppearanceRes = attrs.getResourceIdOrThrow(
        R.styleable.FastScrollerView_android_textAppearance
    )
    view.textColor = attrs.getColorStateListOrThrow(
        R.styleable.FastScrollerView_android_textColor
    )
    /**
     * Uses getDimension, so the padding stays an unrounded float, unlike iconSize.
     */
    view.textPadding = attrs.getDimensionOrThrow(
        R.styleable.FastScrollerView_fastScrollerTextPadding
    )
}
