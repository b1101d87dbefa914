/*
 * A welcome-wizard page that guides the user through enabling this app's input method and then
 * selecting it as current. There are two list items. The first opens the system input method
 * settings and posts message 0 to an InputMethodController after 200 ms. The second opens the
 * input method picker and sets pickerShown. onResume cancels that pending message and refreshes
 * the list. onWindowFocusChanged refreshes the list and advances the wizard only when the picker
 * was just shown and the method is both enabled and current. ImeFragmentProvider creates the page
 * under the id "enable_ime".
 */
package easy.launcher.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.android.inputmethod.latin.utils.UncachedInputMethodManagerUtils
import com.ralvolia.core.analytics.getAnalytics
import app.databinding.RecyclerBindingBase
import easy.launcher.cpa.R
import helper.ActivityHelper
import app.activity2.AlertDialogs
import ime.InputMethodController
import app.items.ItemAdapter
import app.items.ItemClickListener
import app.items.ListItem
import app.welcome.hilt.FragmentHolder
import app.welcome.hilt.WelcomePageFragment

class ImeFragment: WelcomePageFragment<RecyclerBindingBase>(), ItemClickListener<ListItem> {



    /**
     * The manager is obtained lazily on first use, so the fragment must be attached to an activity
     * by then.
     */
    private val imeManager : InputMethodManager by lazy {
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * The cast requires the host activity to be a WelcomeWizardActivity, and it fails on first use
     * otherwise.
     */
    private val handler by lazy { InputMethodController(requireActivity() as WelcomeWizardActivity, imeManager) }

    /**
     * The binding is kept so refreshAdapter can reach the root view. It stays null until
     * createContent runs, and refreshAdapter does nothing while it is null.
     */
    private var binding : RecyclerBindingBase? = null
    private val adapter = ItemAdapter<ListItem>(this)

    companion object {
        const val ZERO_INDEX = 0
    }

    override val titleRes: Int
        get() = R.string.ime_title

    private val subtitleRes = R.string.ime_desc


    override val descriptionRes: Int
        get() = subtitleRes


    override fun createContent(inflater: LayoutInflater, layout: FrameLayout): RecyclerBindingBase {
        binding = RecyclerBindingBase.inflate(inflater, layout, false)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            adapter = this@ImeFragment.adapter
        }

        return binding!!

    }



    fun getInputMethodManager(): InputMethodManager {
        return imeManager
    }

    /**
     * This flag is set when the picker opens, then read and cleared on the next window focus gain.
     */
    var pickerShown = false

    override fun onItemButtonClick(v: View, item: ListItem, position: Int) {

        getAnalytics().logEvent("enable_ime") {
            put("position", "$position")
        }

        // The positions follow the item order built in onCreate: 0 is the enable item and 1 is the
        // pick item. Any other position does nothing beyond logging.
        when (position) {
            0 -> {
                startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addCategory(Intent.CATEGORY_DEFAULT))
                // Message 0 is removed in onResume, so it is handled only if the fragment has not
                // resumed within 200 ms.
                handler.sendMessageDelayed(handler.obtainMessage(0), 200)
            }
            1 -> {
                getInputMethodManager().showInputMethodPicker()
                pickerShown = true
            }
        }
    }



    fun refreshAdapter() {
        binding?.root?.let {
            // When attached, all items are marked changed at once, for example range (0, 2) for
            // the two items. Otherwise a listener waits for the first attach, removes itself so it
            // fires only once, and then does the same notify.
            if (ViewCompat.isAttachedToWindow(it)) {
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            } else {
                it.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(p0: View) {
                        it.removeOnAttachStateChangeListener(this)
                        adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    }

                    override fun onViewDetachedFromWindow(p0: View) = Unit


                } )
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appName = getString(R.string.app_name)
        // The availability of the two items follows the input method's state. Not enabled means
        // only the first item is available. Enabled but not current means only the second item is
        // available, and the first is marked enabled. Enabled and current means neither is
        // available and both are enabled.
        val items = listOf(
                object : ListItem(R.drawable.ic_outline_keyboard_24, getString(R.string.ime_enable_title, appName), getString(R.string.ime_enable_action), getString(R.string.ime_enable_call_to_action, appName)) {
                    override fun isEnabled(context: Context): Boolean {
                        return UncachedInputMethodManagerUtils.isThisImeEnabled(requireActivity(), getInputMethodManager())
                    }

                    override fun isAvailable(context: Context): Boolean {
                        return !UncachedInputMethodManagerUtils.isThisImeEnabled(requireActivity(), getInputMethodManager())
                    }
                },
                object : ListItem(R.drawable.ic_outline_done_24, getString(R.string.ime_pick_title, appName), getString(R.string.ime_pick_action), getString(R.string.ime_pick_call_to_action, appName)) {
                    override fun isEnabled(context: Context): Boolean {
                        return UncachedInputMethodManagerUtils.isThisImeCurrent(requireActivity(), getInputMethodManager())
                    }

                    override fun isAvailable(context: Context): Boolean {
                        return UncachedInputMethodManagerUtils.isThisImeEnabled(requireActivity(), getInputMethodManager())
                                && !UncachedInputMethodManagerUtils.isThisImeCurrent(requireActivity(), getInputMethodManager())
                    }
                })

        adapter.updateItems(items)

    }


    override fun onPause() {
        super.onPause()
        ActivityHelper.dismissDialogs(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // This cancels the delayed message 0 posted by the settings button.
        handler.removeMessages(0)
        refreshAdapter()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            refreshAdapter()
            // pickerShown is cleared on every focus gain, whether or not the wizard advances, so
            // only the first focus return after opening the picker can move the page on.
            if (pickerShown
                    && UncachedInputMethodManagerUtils.isThisImeEnabled(requireActivity(), getInputMethodManager())
                    && UncachedInputMethodManagerUtils.isThisImeCurrent(requireActivity(), getInputMethodManager())) {
                delegate.goNext()
            }
            pickerShown = false
        }
    }

    override fun onItemClick(v: View, item: ListItem, position: Int) {

        // Tapping the item body logs a "more_info" click and shows the item's title and
        // description in a dialog.
        getAnalytics().logEvent("click") {
            put("position", "$position")
            put("key", "more_info")
        }

        AlertDialogs.show(requireActivity(), item.title, item.description)

    }

    class ImeFragmentProvider : FragmentHolder<ImeFragment> {
        override fun getFragment(): ImeFragment {
            return ImeFragment()
        }

        override fun getId(): String {
            return "enable_ime"
        }
    }

}
