/*
 * Dispatches one view click to one of four behaviors, chosen by an integer code. The untyped
 * payload and extra arguments are cast to whatever types that branch expects. Code 0 saves a QR
 * barcode built from a fragment's content and closes the activity on success. Code 1 opens a date
 * picker, code 2 hides a bottom sheet, and any other code forwards to a photo-info binder. If the
 * code and the argument types don't match, the click fails with a ClassCastException, not the
 * construction.
 */
package app.scanner.result

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.liveData
import app.barcode.BarcodeEntity
import app.databinding.MainScreenBinding
import app.qrcreate.BaseBindingFragment
import app.qrscanner.picker.PositiveButtonListener
import app.qrscanner.picker.TimePickerLambda
import app.workspace.ui.WorkspaceCallbacks
import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.datepicker.MaterialDatePicker
import easy.launcher.qrscanner.ScannerCreateActivity
import easy.launcher.qrscanner.view.ContentDateLayout
import easy.launcher.weather.WeatherMapActivity
import easy.launcher.workspace.NegativeOneController

/**
 * Depending on [type] uses [payload] as the specific type.
 */
class ActionClickListener(
        private val type: Int,
        private val payload: Any?,
        private val extra: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = payload as BaseBindingFragment
                val activity = extra as ScannerCreateActivity
                // A null content from the fragment ends the click with nothing saved; otherwise
                // the trimmed text becomes the barcode contents.
                val contents = fragment.buildContent()?.trim()
                    ?: return
                // The first argument is fixed at 1 and the format at QR_CODE. The activity's type
                // and its two colors fill the rest, secondary before primary.
                val barcode = BarcodeEntity(
                    1,
                    activity.type,
                    contents,
                    "QR_CODE",
                    activity.secondaryColor.color,
                    activity.primaryColor.color
                )
                val viewModel = activity.viewModel
                // The save runs in a liveData coroutine block that starts only once it has an
                // active observer, here the activity as lifecycle owner.
                liveData {
                    emit(viewModel.repositories.barcodeRepository.save(barcode))
                }.observe(activity) {
                    // On success the activity returns RESULT_OK and finishes. An error is shown
                    // only when its throwable is non-null.
                    it.handle(
                        onSuccess = {
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        },
                        onError = { it?.let { t -> activity.displayError(t) } }
                    )
                }
            }
            1 -> {
                val viewModel = payload as ContentDateLayout
                val ctx = extra as Context
                // The picker's confirm button is wired to a TimePickerLambda over the layout and
                // context, wrapped as a positive-button listener.
                val builder = MaterialDatePicker.Builder.datePicker()
                    .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                    .setNegativeButtonText(android.R.string.cancel)
                    .setPositiveButtonText(android.R.string.ok)
                    .build()
                    .apply {
                    addOnPositiveButtonClickListener(
                        PositiveButtonListener(
                            TimePickerLambda(viewModel, ctx)
                        )
                    )
                }
                // ctx must be a FragmentActivity here, because the dialog is shown through its
                // support fragment manager.
                builder.show(
                    (ctx as FragmentActivity).supportFragmentManager,
                    "date_picker"
                )
            }
            2 -> {
                val activity = payload as WeatherMapActivity
                // A null binding fails at the !! below.
                val binding = extra as MainScreenBinding?
                val behavior = BottomSheetBehavior.from(binding!!.contentFrame)
                with(behavior) {
                    state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
            else -> {
                // Every code other than 0, 1 and 2 lands here, so both arguments must match these
                // casts.
                NegativeOneController.bindPotdPhotoInfo(
                    payload as WorkspaceCallbacks,
                    extra as PhotoOfTheDay,
                    view
                )
            }
        }
    }
}
