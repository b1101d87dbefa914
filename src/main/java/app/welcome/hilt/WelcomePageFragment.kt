/*
 * Base fragment for a welcome page. It inflates a title and subtitle layout, fills both texts from
 * the subclass's resource ids, and adds the subclass's content inside a padded frame. Most page
 * lifecycle calls are final no-ops, and a page show calls onHide on the delegate.
 */
package app.welcome.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.databinding.RecyclerBindingBase
import app.databinding.TitleSubtitleBinding

abstract class WelcomePageFragment<VB : ViewDataBinding?> : Fragment(), PageLifecycleListener {

    abstract val titleRes: Int

    abstract val descriptionRes: Int

    /**
     * Called on each view creation with the frame as container. The returned root is added to that
     * frame, so it must not already have a parent, or addView throws.
     */
    abstract fun createContent(inflater: LayoutInflater, container: FrameLayout): RecyclerBindingBase

    // The parent fragment when it is a delegate, otherwise the host activity.
    val delegate: WelcomePageDelegate
        get() = (parentFragment as? WelcomePageDelegate) ?: requireActivity() as WelcomePageDelegate

    /**
     * Raw pixels, not dp, applied to the left and right of the frame.
     */
    val horizontalPadding = 32

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        with(TitleSubtitleBinding.inflate(inflater, container, false)) {

            // Binds data-binding updates to the view lifecycle, not the fragment's.
            lifecycleOwner = viewLifecycleOwner

            title = getString(titleRes)
            subtitle = getString(descriptionRes)

            with(frame) {
                setPadding(horizontalPadding, 0, horizontalPadding, 0)
                addView(createContent(inflater, frame).root)
            }

            return root
        }
    }

    /**
     * Open so subclasses can react to focus; by default it does nothing.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) = Unit

    final override fun onPageLoad() = Unit

    final override fun onPageUnload() = Unit

    /**
     * The delegate is resolved on each call, so this throws if the fragment is detached or the
     * activity is not a delegate.
     */
    override fun onPageShow() {
        delegate.onHide()
    }

    final override fun onPageHide() = Unit
}
