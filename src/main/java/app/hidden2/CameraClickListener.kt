/*
 * Click listener whose action code decides what a click does. 0 appends the digit 1 to a numeric
 * keypad's input field. 1 toggles the camera torch and updates the flash button icon. Any other
 * code passes the target and clicked view to PLYSubscriptionCancellationTvFragment.Y. The target
 * is cast inside each branch, so the target passed in must have the type that its action code
 * expects.
 */
package app.hidden2

import android.view.View
import app.databinding.NumericKeypadBinding
import easy.launcher.cpa.R
import easy.launcher.magnify.CameraMagActivity
import io.purchasely.views.subscriptions.tv.PLYSubscriptionCancellationTvFragment

class CameraClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                target as NumericKeypadBinding
                target.inputField.append("1")
            }
            1 -> {
                target as CameraMagActivity
                val torch = target.torchEnabled
                // The torch state only flips when a camera is bound.
                target.camera?.cameraControl?.enableTorch(!torch.getAndSet(!torch.get()))
                // The icon follows the flag's new value. Worked case: the torch reads false,
                // getAndSet(true) returns false, enableTorch(true) runs, the flag now reads true
                // and the flash-on icon is shown.
                val icon = if (torch.get()) R.drawable.ic_baseline_flash_on_24 else R.drawable.ic_baseline_flash_off_24
                target.binding.flashButton.setImageResource(icon)
            }
            else -> PLYSubscriptionCancellationTvFragment.Y(target as PLYSubscriptionCancellationTvFragment, v)
        }
    }
}
