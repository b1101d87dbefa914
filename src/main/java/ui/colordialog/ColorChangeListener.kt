package ui.colordialog

import android.content.res.ColorStateList
import app.binding2.ColorsDialogBinding
import easy.launcher.qrscanner.view.ColorBarsViewGroup

/** The end (foreground) colour bars of the colours dialog: the preview's tint follows them. */
class ColorChangeListener(
    private val binding: ColorsDialogBinding,
    private val fragment: ColorPickerDialogFragment
) : ColorBarsViewGroup.StateListener {

    override fun onStateChanged(state: ColorBarsViewGroup.ColorBarsState) {
        fragment.endColor = state
        binding.colorPreview.imageTintList = ColorStateList.valueOf(state.color)
    }
}
