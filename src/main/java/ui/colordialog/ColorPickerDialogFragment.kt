package ui.colordialog

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activity2.runOnNextLayout
import app.binding2.ColorsDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import easy.launcher.qrscanner.view.ColorBarsViewGroup

/**
 * Fragment wrapper for colors dialog.
 */
class ColorPickerDialogFragment : BottomSheetDialogFragment() {

    /** Binding required for dialog. */
    private var binding: ColorsDialogBinding? = null

    /** Listener for colors selection event. */
    var listener: OnColorsSelectedListener? = null

    /** Starting color state used to initialize the color selection ui */
    var startColor: ColorBarsViewGroup.ColorBarsState = ColorBarsViewGroup.DEFAULT_STATE

    /** Ending color state used to initialize the color selection ui */
    var endColor: ColorBarsViewGroup.ColorBarsState = ColorBarsViewGroup.BLACK_STATE

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Passes the dialog itself so that the sheet opens fully expanded on show.
            setOnShowListener(DialogShowListener(this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = ColorsDialogBinding.inflate(requireActivity().layoutInflater, container, false).apply {
            // Ties binding updates to the view lifecycle rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner

            // Cancel dismisses without notifying the listener.
            btnCancelDialogColor.setOnClickListener { dismiss() }
            btnDoneDialogColor.setOnClickListener {
                // Reports the bars' current states, not the initial startColor and endColor,
                // before dismissing.
                listener?.onColorsSelected(this@ColorPickerDialogFragment, startColorBars.state, endColorBars.state)
                dismiss()
            }
            // Listeners and initial states are applied after the next layout pass rather than
            // during inflation. Each listener is set before its bar's state.
            root.runOnNextLayout {
                startColorBars.listener = ColorBarsListener(this, this@ColorPickerDialogFragment)

                startColorBars.state = startColor
                endColorBars.listener = ColorChangeListener(this, this@ColorPickerDialogFragment)
                endColorBars.state = endColor

                // The preview shows the start color as background and the end color as image tint.
                colorPreview.setBackgroundColor(startColor.color)

                colorPreview.imageTintList = ColorStateList.valueOf(endColor.color)
            }
        }

        return binding!!.root
    }

    /** Listener to receive color picked events. */
    interface OnColorsSelectedListener {
        /**
         * Method that delivers the view state from a user session.
         *
         * @param dialogFragment the fragment associated with the colors dialog
         * @param start the view state of the start color field
         * @param end the view state of the end color field
         */
        fun onColorsSelected(
                dialogFragment: ColorPickerDialogFragment,
                start: ColorBarsViewGroup.ColorBarsState,
                end: ColorBarsViewGroup.ColorBarsState
        )
    }

}
