package ui.colordialog

import app.binding2.ColorsDialogBinding
import easy.launcher.qrscanner.view.ColorBarsViewGroup

/** The start (background) colour bars of the colours dialog: the bars keep the chosen state (read by Done) and the preview's background follows it. */
class ColorBarsListener(
    private val binding: ColorsDialogBinding,
    private val fragment: ColorPickerDialogFragment
) : ColorBarsViewGroup.StateListener {

    override fun onStateChanged(state: ColorBarsViewGroup.ColorBarsState) {
        binding.startColorBars.state = state
        binding.colorPreview.setBackgroundColor(state.color)
    }
}
