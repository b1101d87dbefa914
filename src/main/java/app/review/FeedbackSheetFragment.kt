package app.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogButtonsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FeedbackSheetFragment : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Must be set before the sheet is shown; while null, button taps do nothing.
     */
    var callbacks: FeedbackCallbacks? = null
    var checked = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DialogButtonsBinding = DialogButtonsBinding.inflate(inflater, container, false)

        binding.positiveButton.setOnClickListener {
            // The positive choice ignores the checkbox; only the negative path passes its state.
            callbacks?.onPositiveChosen(this)
        }
        binding.negativeButton.setOnClickListener {
            callbacks?.onRatingChosen(this, checked)
        }

        // Restores the field into the view before the listener is attached, so this assignment
        // does not go through FeedbackCheckListener.
        binding.checkBox.isChecked = checked
        binding.checkBox.setOnCheckedChangeListener(FeedbackCheckListener(this))

        return binding.root
    }

    interface FeedbackCallbacks {

        fun onPositiveChosen(sheet: FeedbackSheetFragment)

        fun onRatingChosen(sheet: FeedbackSheetFragment, isChecked: Boolean)
    }

}
