package app.scanner.result

import androidx.fragment.app.FragmentActivity
import easy.launcher.qrscanner.view.ContentInputLayout

/**
 * The inputs of one QR code type that is built from a link, and the link built from what was typed.
 */
interface LayoutProvider {

    fun createInputs(activity: FragmentActivity): List<ContentInputLayout>

    /**
     * Returns null, with an error shown on the input, when a required input is empty.
     */
    fun buildLink(activity: FragmentActivity, inputs: ArrayList<ContentInputLayout>): String?
}
