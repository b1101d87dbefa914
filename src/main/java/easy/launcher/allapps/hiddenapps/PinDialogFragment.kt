/*
 * Shows a numeric keypad dialog that either checks a four-digit pin (mode 1) or creates a new one
 * by asking for it twice. The digit buttons append to inputField, and PinTextWatcher reacts to
 * each change. At four digits it calls onSubmit directly in mode 1. In create mode it stores the
 * first entry in initialInput and compares the second entry with it. mode and initialInput are
 * saved in the instance state, so a half-finished creation survives recreation, but onSubmit and
 * onCancel are plain properties and fall back to the no-op defaults in a recreated instance.
 */
package easy.launcher.allapps.hiddenapps

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.databinding.NumericKeypadBinding
import easy.launcher.R

class PinDialogFragment() : DialogFragment() {

    /**
     * When a new pin is created, the first input is kept so that the repeated input can be
     * compared with it.
     */
    private var initialInput: String? = null
    private var mode: Int = 0
    /**
     * Receives the fragment itself and the complete four-digit pin; nothing in this class
     * dismisses the dialog after it runs.
     */
    var onSubmit: (dialog: PinDialogFragment, pin: String) -> Unit = DefaultCompleteAction
    var onCancel: () -> Unit = DefaultCancelAction
    var binding: NumericKeypadBinding? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the arguments set by newInstance; with neither, mode
        // stays 0, which takes the create path.
        mode = savedInstanceState?.getInt("mode") ?: arguments?.getInt("mode", mode) ?: mode
        // Restored only from saved state, so a freshly created dialog always starts the create
        // flow at the first entry.
        initialInput = savedInstanceState?.getString("initial_input")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = NumericKeypadBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        val mode = mode
        val subtitle = binding.subtitleView
        val title = binding.titleView
        // Mode 1 checks an existing pin, any other mode creates a new one.
        if (mode == 1) {
            title.text = getString(R.string.enter_pin_title)
            subtitle.text = getString(R.string.enter_pin_subtitle)
        } else {
            title.text = getString(R.string.create_pin_title)
            subtitle.text = getString(R.string.create_pin_subtitle)
        }

        binding.inputField.addTextChangedListener(PinTextWatcher(binding, this))

        // Backspace clears the whole entry, not just the last digit.
        binding.backspace.setOnClickListener { binding.inputField.text?.clear() }

        binding.button1.setOnClickListener { binding.inputField.append("1") }
        binding.button2.setOnClickListener { binding.inputField.append("2") }
        binding.button3.setOnClickListener { binding.inputField.append("3") }
        binding.button4.setOnClickListener { binding.inputField.append("4") }
        binding.button5.setOnClickListener { binding.inputField.append("5") }
        binding.button6.setOnClickListener { binding.inputField.append("6") }
        binding.button7.setOnClickListener { binding.inputField.append("7") }
        binding.button8.setOnClickListener { binding.inputField.append("8") }
        binding.button9.setOnClickListener { binding.inputField.append("9") }
        binding.button0.setOnClickListener { binding.inputField.append("0") }

        this.binding = binding
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("mode", mode)
        outState.putString("initial_input", initialInput)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full width with content height; the dialog and its window
        // exist by onStart.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    object DefaultCompleteAction : Function2<PinDialogFragment, String, Unit> {
        override fun invoke(dialog: PinDialogFragment, pin: String) {
        }
    }

    object DefaultCancelAction : () -> Unit {
        override fun invoke() {
        }
    }

    private class PinTextWatcher(
        private val binding: NumericKeypadBinding,
        private val fragment: PinDialogFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Backspace is shown only while there is something to delete.
            binding.backspace.isVisible = s?.isNotEmpty() == true

            val codeLength = s?.length
            // Only exactly four characters submit or advance the flow; any other length just moves
            // the cursor.
            if (codeLength == 4) {
                if (fragment.mode == 1) {
                    fragment.onSubmit.invoke(fragment, s.toString())
                } else {
                    // Create a new pin. Ask the user to repeat the code, then we will check
                    // that the two values are equal.
                    if (fragment.initialInput == s.toString()) {
                        fragment.onSubmit.invoke(fragment, s.toString())
                    } else if (fragment.initialInput == null) {
                        // First entry, e.g. 1234: it is remembered and the field is cleared for
                        // the repeat. Clearing re-enters this method with empty text, which hides
                        // backspace.
                        fragment.initialInput = s.toString()
                        binding.titleView.text = fragment.getString(R.string.create_pin_repeat_title)
                        binding.subtitleView.text = fragment.getString(R.string.create_pin_repeat_subtitle)
                        binding.inputField.setText("")
                    } else {
                        // Mismatch, e.g. 1234 then 5678: the first entry is forgotten and the flow
                        // restarts from the create prompt, with an error on the field.
                        fragment.initialInput = null
                        binding.titleView.text = fragment.getString(R.string.create_pin_title)
                        binding.subtitleView.text = fragment.getString(R.string.create_pin_subtitle)
                        binding.inputField.setText("")
                        binding.inputField.error = fragment.getString(R.string.different_pin_error)
                    }
                }
            } else {
                // Keeps the cursor after the last digit.
                binding.inputField.setSelection(s?.length ?: 0)
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    companion object Factory {
        /**
         * Passes mode through the arguments bundle so that the framework restores it when it
         * recreates the fragment.
         */
        fun newInstance(mode: Int): PinDialogFragment {
            val dialog = PinDialogFragment()
            dialog.arguments = bundleOf("mode" to mode)
            return dialog
        }
    }
}
