package ui.colordialog

import android.content.res.ColorStateList
import app.binding2.ColorsDialogBinding
import easy.launcher.qrscanner.view.ColorBarsViewGroup

/** The end (foreground) colour bars of the colours dialog: the bars keep the chosen state (read by Done) and the preview's tint follows it. */
class ColorChangeListener(
    private val binding: ColorsDialogBinding,
    private val fragment: ColorPickerDialogFragment
) : ColorBarsViewGroup.StateListener {

    override fun onStateChanged(state: ColorBarsViewGroup.ColorBarsState) {
        binding.endColorBars.state = state
        binding.colorPreview.imageTintList = ColorStateList.valueOf(state.color)
    }
}
