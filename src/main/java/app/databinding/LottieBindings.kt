package app.databinding

import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

@Suppress("unused")
object LottieBindings {
    @BindingAdapter("lottie_fileName")
    @JvmStatic
    fun setLottieFile(v: LottieAnimationView, fileName: String?) {
        // Loads assets/lottie/<fileName> and starts playback at once; no file leaves the view as it is.
        fileName ?: return
        v.setAnimation("lottie/$fileName")
        v.playAnimation()
    }
}
