/*
 * A vertical pair of colour bars: choosing a colour reseeds a brightness bar, and the combined
 * choice is reported as a ColorBarsState. The binding is inflated once in init, which also
 * resolves the lifecycle owner, reads the label attribute and wires both bars, while the state
 * setter pushes a given state back into the bars. Only the brightness bar's callback calls the
 * listener, passing its colour, the colour bar's current progress and the brightness progress.
 */
package easy.launcher.qrscanner.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.lifecycle.LifecycleOwner
import app.binding2.ColorPickerBinding
import easy.launcher.qrscanner.R

class ColorBarsViewGroup(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    companion object {
        val DEFAULT_STATE =
            ColorBarsState(
                color = 0xFFFFFFFF.toInt(),
                colorProgress = 0,
                brightnessProgress = 0
            )

        val BLACK_STATE =
            ColorBarsState(
                color = 0xFF000000.toInt(),
                colorProgress = 0,
                brightnessProgress = 100
            )
    }

    private val binding: ColorPickerBinding

    var listener: StateListener? = null

    init {
        orientation = VERTICAL

        binding =
            ColorPickerBinding.inflate(LayoutInflater.from(context), this, true)
                .also {
                    // unwrap the context down to the hosting activity to use it as lifecycle owner
                    var ownerContext = context
                    while (ownerContext !is Activity && ownerContext is ContextWrapper) {
                        ownerContext = ownerContext.baseContext
                    }
                    // The loop stops at the first Activity or at the first context that is not a
                    // ContextWrapper; if the context reached is not a LifecycleOwner, the binding
                    // gets a null owner.
                    it.lifecycleOwner = ownerContext as? LifecycleOwner
                    val a = context.obtainStyledAttributes(attrs, R.styleable.ColorBarsViewGroup)
                    it.text = a.getString(R.styleable.ColorBarsViewGroup_label)
                    a.recycle()

                    val brightnessPickerView = it.brightnessPickerView
                    brightnessPickerView.setOnColorChangeListener { progress, color ->
                        listener?.onStateChanged(ColorBarsState(color, it.colorPickerView.progress, progress))
                    }
                    // Black seeds only white and black, so black is never listed twice; any other
                    // colour seeds white, the colour, then black. This callback does not call the
                    // listener itself.
                    it.colorPickerView.setOnColorChangeListener { _, color ->
                        brightnessPickerView.setColorSeeds(
                            if (color == Color.BLACK)
                                intArrayOf(Color.WHITE, color)
                            else
                                intArrayOf(Color.WHITE, color, Color.BLACK)
                        )
                    }
                }
    }

    /**
     * The initializer writes the backing field without running the setter, so assigning
     * DEFAULT_STATE later counts as equal and changes nothing; equal states, compared field by
     * field, are always ignored.
     */
    var state: ColorBarsState = DEFAULT_STATE
        set(value) {
            if (field != value) {
                binding.colorPickerView.progress = value.colorProgress

                val color = value.color
                val colors =
                    if (color == Color.BLACK)
                        intArrayOf(Color.WHITE, color)
                    else
                        intArrayOf(Color.WHITE, color, Color.BLACK)
                binding.brightnessPickerView.apply {
                    setColorSeeds(colors)
                    progress = value.brightnessProgress
                    if (isLaidOut) {
                        maxProgress = maxProgress
                    }
                }
                field = value
            }
        }

    interface StateListener {
        fun onStateChanged(state: ColorBarsState)
    }

    data class ColorBarsState(
        @ColorInt
        val color: Int,
        val colorProgress: Int,
        val brightnessProgress: Int
    )
}
