/*
 * Base for the QR form fragments: a subclass supplies a view binding whose root becomes the
 * fragment's view, and buildContent returns the encoded text or null.
 */
package app.qrcreate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

public abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    public abstract fun getBinding(): VB

    public final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return this.getBinding().getRoot()
    }

    public abstract fun buildContent(): String?
}
