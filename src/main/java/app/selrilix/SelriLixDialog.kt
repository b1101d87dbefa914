/*
 * Dialog showing a grid of the letters A to Z plus #, which passes the chosen letter to
 * onSectionPicked. The available letters come from the available_sections argument. Other letters
 * are listed, but onSectionClick does not report them. The adapter is created with the dialog and
 * filled in onViewCreated, once cell widths are computed from the screen. Dismisser closes the
 * dialog found under its tag.
 */
package app.selrilix

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.SimpleListBinding
import app.selrilix.SelriLixAdapter.Section
import coroutines.DensityUtils
import easy.launcher.R

class SelriLixDialog : DialogFragment(), SelriLixAdapter.Callbacks {

    var onSectionPicked: ((DialogInterface, String) -> Unit)? = null

    private val letters =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray().toList().map { it.toString() }

    private val adapter = SelriLixAdapter(this)

    override fun onSectionClick(v: View, section: Section) {
        // Unavailable sections do nothing, and nothing is reported until a listener is set.
        if (section.available) {
            onSectionPicked?.invoke(requireDialog(), section.name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, NO_FLAGS)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Gives the window a transparent background and dims the content behind it to 75
            // percent.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(0.75f)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SimpleListBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.adapter = adapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val spanCount = resources.getInteger(R.integer.grid_columns)

        // The grid is at most 256 dp wide, or the screen width when that is narrower.
        val width =
            resources.displayMetrics.widthPixels.coerceAtMost(DensityUtils.dpToPx(256))

        // Each column gives up 4 dp of spacing. With 1024 px, 4 dp as 16 px and 4 columns, each
        // cell is (1024 - 64) / 4 = 240 px, using integer division.
        val itemWidth = (width - DensityUtils.dpToPx(4) * spanCount) / spanCount

        // A missing argument list marks every section unavailable.
        val available = arguments?.getStringArrayList("available_sections")

        adapter.updateItems(letters.map {
            Section(it, available?.contains(it) ?: false, itemWidth)
        })
    }

    object Dismisser {
        /**
         * This does nothing unless a SelriLixDialog is found under that tag. State loss is
         * allowed, so it also works after state is saved.
         */
        fun dismiss(manager: FragmentManager) {
            (manager.findFragmentByTag("AllAppsSelriLix") as? SelriLixDialog)?.dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val NO_FLAGS = 0
    }
}
