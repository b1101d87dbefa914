package ui.colordialog

import app.binding2.ColorsDialogBinding
import easy.launcher.qrscanner.view.ColorBarsViewGroup

/** The start (background) colour bars of the colours dialog: the preview's background follows them. */
class ColorBarsListener(
    private val binding: ColorsDialogBinding,
    private val fragment: ColorPickerDialogFragment
) : ColorBarsViewGroup.StateListener {

    override fun onStateChanged(state: ColorBarsViewGroup.ColorBarsState) {
        fragment.startColor = state
        binding.colorPreview.setBackgroundColor(state.color)
    }
}
