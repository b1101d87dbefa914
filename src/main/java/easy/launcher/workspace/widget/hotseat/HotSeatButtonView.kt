/*
 * Builds a hot-seat button from XML attributes. The styled attributes are read once during
 * construction, and each one that is present is copied onto the label and icon of the inflated
 * binding. Missing, zero or transparent values leave the layout's defaults in place. The label
 * text is kept in `text` so the icon's content description can fall back to it.
 */
package easy.launcher.workspace.widget.hotseat

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.TypedValue
import app.workspace.ui.BindingCardView
import app.databinding.IconLabelBinding2
import easy.launcher.R

class HotSeatButtonView(context: Context, attrs: AttributeSet?) :
    BindingCardView<IconLabelBinding2>(
        context, attrs, R.attr.hotSeatButtonStyle
    ) {
    override val layoutId: Int = R.layout.hotseat_button

    /**
     * Set only from the XML text in init, so assigning it later does not change the displayed
     * label.
     */
    var text: CharSequence? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HotSeatButtonView)
        typedArray.getText(R.styleable.HotSeatButtonView_android_text)?.let {
            binding.label.setText(it)

            text = it
        }

        val textAppearance = typedArray.getResourceId(
            R.styleable.HotSeatButtonView_android_textAppearance, 0
        )
        if (textAppearance != 0) {
            binding.label.setTextAppearance(textAppearance)
        }

        // Transparent acts as the "not set" value, so an explicit transparent text color in XML is
        // ignored.
        val color =
            typedArray.getColor(R.styleable.HotSeatButtonView_android_textColor, Color.TRANSPARENT)
        if (color != Color.TRANSPARENT) {
            binding.label.setTextColor(color)
        }

        // The size is already converted to pixels, so it is applied with COMPLEX_UNIT_PX to avoid
        // scaling it a second time; for example, 14sp at density 2 becomes 28px and is set as
        // 28px.
        val textSize = typedArray.getDimensionPixelSize(
            R.styleable.HotSeatButtonView_android_textSize, 0
        ).toFloat()
        if (textSize > 0) {
            binding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        typedArray.getDrawable(R.styleable.HotSeatButtonView_android_src)?.apply {
            // SRC_ATOP recolors only the drawable's non-transparent pixels; without iconTint the
            // drawable keeps its own colors.
            if (typedArray.hasValue(R.styleable.HotSeatButtonView_iconTint)) {
                colorFilter = PorterDuffColorFilter(
                    typedArray.getColor(
                        R.styleable.HotSeatButtonView_iconTint, Color.TRANSPARENT
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }

            binding.icon.setImageDrawable(this)
        }

        val iconSize =
            typedArray.getDimensionPixelSize(R.styleable.HotSeatButtonView_iconSize, 0)
        if (iconSize > 0) {
            // Edits the icon's existing layout params in place to make a square of iconSize
            // pixels, so the icon must already have params from the layout.
            binding.icon.layoutParams.apply {
                width = iconSize
                height = iconSize
            }
        }

        val imageDescription =
            typedArray.getText(R.styleable.HotSeatButtonView_android_contentDescription)
        // Falls back to the label text, which is null if no text attribute was given.
        binding.icon.contentDescription = imageDescription ?: text


        // Recycled only after the last read, because the TypedArray cannot be used once it is
        // recycled.
        typedArray.recycle()
    }
}
