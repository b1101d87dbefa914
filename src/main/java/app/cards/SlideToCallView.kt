package app.cards

import android.content.Context
import android.widget.FrameLayout
import com.ralvolia.core.ads.R
import app.cards.SlideToActView
import theme.getOnPrimaryColor
import theme.getPrimaryColor

class SlideToCallView(context: Context): FrameLayout(context) {
    val slider = SlideToActView(context).apply {
        // No completion animation, so the slider can be reset at once when the slide completes.
        isAnimateCompletion = false
        bumpVibration = 150
        setTextAppearance(com.google.android.material.R.style.TextAppearance_Material3_TitleLarge)
        setText(context.getString(R.string.slide_to_call))
        setSliderIcon(easy.launcher.cpa.R.drawable.ic_outline_phone_24)
        setIconColor(context.getPrimaryColor())
        textColor = context.getOnPrimaryColor()
        setOuterColor(context.getPrimaryColor())
        setInnerColor(context.getOnPrimaryColor())
        // Inside apply, `this` is the slider itself. slideCompleteListener is read only when a
        // slide completes, so it may be set after construction.
        setOnSlideCompleteListener(SlideCompleteListener(this, this@SlideToCallView))
    }

    interface OnSlideCompleteListener {
        fun onSlideComplete(slideToCallView: SlideToCallView)
    }

    var slideCompleteListener: OnSlideCompleteListener? = null

    init {
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        addView(slider, LayoutParams(-1, -2))
    }

}
