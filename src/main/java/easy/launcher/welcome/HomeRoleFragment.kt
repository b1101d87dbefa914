/*
 * A welcome-wizard page that asks the user to make this app the default home. It may launch the
 * home role request automatically when shown, and its list item's button can launch it again.
 * Every return from the request sets resumePending, and the next onResume consumes that flag to
 * move the wizard on through delegate.goNext(). HomeRoleFragmentProvider creates the page under
 * the id "home_role".
 */
package easy.launcher.welcome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.ralvolia.core.analytics.getAnalytics
import app.databinding.RecyclerBindingBase
import easy.launcher.cpa.R
import app.home.HomeRoleManager
import app.activity2.AlertDialogs
import app.items.ItemAdapter
import app.items.ItemClickListener
import app.items.ListItem
import javax.inject.Inject
import util.isWelcomeCompleted
import app.welcome.hilt.FragmentHolder
import app.welcome.hilt.HiltWelcomeFragmentBase

class HomeRoleFragment: HiltWelcomeFragmentBase<RecyclerBindingBase>(), ItemClickListener<ListItem> {

    override val titleRes: Int
        get() = R.string.role_title

    private val subtitleRes = R.string.role_subtitle


    override val descriptionRes: Int
        get() = subtitleRes

    @Inject lateinit var homeRoleManager: HomeRoleManager

    /**
     * The result code is ignored, so any return from the request, granted or not, sets
     * resumePending and lets onResume advance the wizard.
     */
    private val roleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        resumePending = true
    }
    /**
     * This flag is read and cleared in onResume, so each true value causes exactly one
     * delegate.goNext() call.
     */
    private var resumePending = false

    /**
     * This flag is set before the automatic launch, so onPageShow starts the request at most once
     * per fragment instance.
     */
    private var launchedRoleRequest = false

    companion object {
        const val ZERO_INDEX = 0
    }

    override fun onPageShow() {
        // Launches the request automatically only when welcome is unfinished, this app is not
        // default home yet, and isRoleAvailable() is true. Otherwise the base page shows normally.
        if (!launchedRoleRequest && !requireActivity().isWelcomeCompleted && !homeRoleManager.isDefaultHome() && homeRoleManager.isRoleAvailable()) {
            launchedRoleRequest = true
            // The flag is also raised before launching, so the first onResume after the request
            // screen closes advances the page.
            resumePending = true
            homeRoleManager.saveHomeState()
            val intent = homeRoleManager.createHomeIntent(true)
            roleLauncher.launch(intent)
            getAnalytics().logEvent("select_default_dialog_shown", emptyMap())
        } else {
            super.onPageShow()
        }
    }

    /**
     * The adapter is created at construction with this fragment as its click listener. onCreate
     * fills it and createContent attaches it to the RecyclerView binding.
     */
    private val adapter = ItemAdapter<ListItem>(this)

    override fun createContent(inflater: LayoutInflater, layout: FrameLayout): RecyclerBindingBase {

        return RecyclerBindingBase.inflate(inflater, layout, false).apply {
            // Binding to the view lifecycle, not the fragment's, keeps the binding tied to the
            // view that createContent inflated.
            lifecycleOwner = viewLifecycleOwner
            adapter = this@HomeRoleFragment.adapter
        }

    }



    override fun onItemButtonClick(v: View, item: ListItem, position: Int) {

        // These are the same checks as the automatic launch, without the launchedRoleRequest
        // guard, so the button can start the request again. Advancing relies on the result
        // callback setting resumePending.
        if (!requireActivity().isWelcomeCompleted && !homeRoleManager.isDefaultHome() && homeRoleManager.isRoleAvailable()) {
            homeRoleManager.saveHomeState()
            val intent = homeRoleManager.createHomeIntent(true)
            roleLauncher.launch(intent)
            getAnalytics().logEvent("select_default_dialog_shown", emptyMap())
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The single item's two flags are complementary. While welcome is unfinished, the item is
        // available but not enabled; once welcome is complete, it is enabled but not available.
        val items = listOf(
                object : ListItem(R.drawable.ic_outline_settings_suggest_24, getString(R.string.role_item_title), getString(R.string.role_item_subtitle), getString(R.string.role_item_action)) {
                    override fun isEnabled(context: Context): Boolean {
                        return requireActivity().isWelcomeCompleted
                    }

                    override fun isAvailable(context: Context): Boolean {
                        return !requireActivity().isWelcomeCompleted
                    }

                })

        adapter.updateItems(items)

    }




    override fun onResume() {
        super.onResume()
        if (resumePending) {
            // The flag is cleared before goNext, so a later resume does not advance a second time.
            resumePending = false
            delegate.goNext()
        }
    }

    override fun onItemClick(v: View, item: ListItem, position: Int) {

        getAnalytics().logEvent("click") {
            put("position", "$position")
            put("key", "more_info")
        }

        // Tapping the item body logs a "more_info" click and shows the item's title and
        // description in a dialog.
        AlertDialogs.show(requireActivity(), item.title, item.description)

    }

    class HomeRoleFragmentProvider : FragmentHolder<HomeRoleFragment> {
        override fun getFragment(): HomeRoleFragment {
            return HomeRoleFragment()
        }

        override fun getId(): String {
            return "home_role"
        }
    }

}
