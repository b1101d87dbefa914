/*
 * A bottom sheet asks for feedback with a positive button, a negative button and a check box. The
 * box state lives in checked. It is saved across recreation and restored in onCreate before the
 * view is built, and the negative button passes it to FeedbackCallbacks.onRatingChosen. Taps do
 * nothing while callbacks is null.
 */
package app.review

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogButtonsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FeedbackSheetFragment : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
        private const val KEY_CHECKED = "feedback_checked"
    }

    /**
     * Set by ReviewPrompter before the sheet is shown; a sheet recreated by the system gets
     * SentimentCallbacks in onAttach.
     */
    var callbacks: FeedbackCallbacks? = null
    var checked = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Callbacks set by the caller are kept; only a sheet that has none gets
        // SentimentCallbacks.
        if (callbacks == null) {
            callbacks = SentimentCallbacks(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            checked = savedInstanceState.getBoolean(KEY_CHECKED, checked)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_CHECKED, checked)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DialogButtonsBinding = DialogButtonsBinding.inflate(inflater, container, false)

        binding.positiveButton.setOnClickListener {
            callbacks?.onPositiveChosen(this)
        }
        binding.negativeButton.setOnClickListener {
            callbacks?.onRatingChosen(this, checked)
        }

        // The starting state is set before the listener is attached, so restoring it does not go
        // through FeedbackCheckListener.
        binding.checkBox.isChecked = checked
        binding.checkBox.setOnCheckedChangeListener(FeedbackCheckListener(this))

        return binding.root
    }

    /**
     * Receives the two button choices, and each call is given the sheet so it can dismiss it.
     */
    interface FeedbackCallbacks {

        fun onPositiveChosen(sheet: FeedbackSheetFragment)

        fun onRatingChosen(sheet: FeedbackSheetFragment, isChecked: Boolean)
    }

}
