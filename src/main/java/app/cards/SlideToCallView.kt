/*
 * A FrameLayout that wraps a single SlideToActView, styled with the theme's primary and on-primary
 * colors and a phone icon. A finished slide reaches callers through slideCompleteListener.
 */
package app.cards

import android.content.Context
import android.widget.FrameLayout
import com.ralvolia.core.ads.R
import app.activity2.colorPrimary
import com.ncorti.slidetoact.SlideToActView
import theme.getOnPrimaryColor

class SlideToCallView(context: Context): FrameLayout(context) {
    val slider = SlideToActView(context).apply {
        // With the completion animation off and the reset in SlideCompleteListener, the slider
        // returns to its start right after each slide.
        isAnimateCompletion = false
        bumpVibration = 150
        textAppearance = com.google.android.material.R.style.TextAppearance_Material3_TitleLarge
        text = context.getString(R.string.slide_to_call)
        sliderIcon = easy.launcher.cpa.R.drawable.ic_outline_phone_24
        iconColor = context.colorPrimary
        textColor = context.getOnPrimaryColor()
        outerColor = context.colorPrimary
        innerColor = context.getOnPrimaryColor()
        // The listener keeps this view and reads slideCompleteListener at the moment of each
        // slide, so a listener set after construction still receives events.
        onSlideCompleteListener = SlideCompleteListener(this, this@SlideToCallView)
    }

    interface OnSlideCompleteListener {
        fun onSlideComplete(slideToCallView: SlideToCallView)
    }

    var slideCompleteListener: OnSlideCompleteListener? = null

    init {
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the slider fills the width
        // and takes its own height.
        addView(slider, LayoutParams(-1, -2))
    }

}
