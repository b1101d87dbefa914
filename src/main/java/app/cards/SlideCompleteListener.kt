/*
 * When a slide finishes, resets the slider for reuse and then passes the owning SlideToCallView to
 * that view's listener, if one is set.
 */
package app.cards

import com.ncorti.slidetoact.SlideToActView

class SlideCompleteListener(
    val slider: SlideToActView,
    val owner: SlideToCallView
) : SlideToActView.OnSlideCompleteListener {

    override fun onSlideComplete(view: SlideToActView) {
        slider.resetSlider()
        owner.slideCompleteListener?.onSlideComplete(owner)
    }

}
