package easy.launcher.welcome

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.databinding.OnboardingPagerBinding
import app.home.HomeRoleManager
import app.welcome.hilt.FragmentHolder
import app.welcome.hilt.PageEventLogger
import app.welcome.hilt.PageLifecycleListener
import app.welcome.hilt.WelcomePageDelegate
import app.welcome.hilt.WelcomePagesAdapter
import app.welcome.hilt.WelcomeWizardActivityBase
import app.welcome.hilt.WizardPositionLogger
import com.ralvolia.core.analytics.getAnalytics
import easy.launcher.R
import javax.inject.Inject
import util.isWelcomeCompleted

/**
 * The welcome wizard: one page each for the app permissions, the default home and the keyboard.
 * Pages move on by themselves (goNext) or with the continue button; skipping or passing the last
 * page marks welcome as completed and opens the home screen.
 */
class WelcomeWizardActivity : WelcomeWizardActivityBase(), WelcomePageDelegate, ViewPager.OnPageChangeListener {

    @Inject lateinit var homeRoleManager: HomeRoleManager

    /** Null once the activity is destroyed. */
    var binding: OnboardingPagerBinding? = null

    private val pages: Array<FragmentHolder<*>> = arrayOf(
        AppPermissionsFragment.AppPermissionsFragmentFactory(),
        HomeRoleFragment.HomeRoleFragmentProvider(),
        ImeFragment.ImeFragmentProvider(),
    )

    private var shownPage: PageLifecycleListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: OnboardingPagerBinding = DataBindingUtil.setContentView(this, R.layout.activity_welcome_wizard)
        this.binding = binding
        binding.lifecycleOwner = this
        with(binding.viewPager) {
            adapter = WelcomePagesAdapter(supportFragmentManager, pages)
            addOnPageChangeListener(this@WelcomeWizardActivity)
            // The first page is shown once the pager has laid it out.
            post { onPageSelected(currentItem) }
        }
        binding.indicator.setViewPager(binding.viewPager)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.action.setOnClickListener { goNext() }
        binding.message.setOnClickListener {
            // The skip is logged before the wizard is skipped.
            getAnalytics().logEvent("welcome_skip_clicked", WizardPositionLogger(this))
            skipWizard()
        }
    }

    override fun onDestroy() {
        binding?.viewPager?.removeOnPageChangeListener(this)
        binding = null
        super.onDestroy()
    }

    /** The page fragment at position; the pager has created it by the time it is selected. */
    private fun pageAt(position: Int): PageLifecycleListener? {
        val pager = binding?.viewPager ?: return null
        return pager.adapter?.instantiateItem(pager, position) as? PageLifecycleListener
    }

    override fun onPageSelected(position: Int) {
        shownPage?.onPageHide()
        shownPage = pageAt(position)
        getAnalytics().logEvent("welcome_page_shown", PageEventLogger(position, pages.getOrNull(position)))
        shownPage?.onPageShow()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        shownPage?.onWindowFocusChanged(hasFocus)
    }

    /** Posted: pages call it from their own lifecycle callbacks, while the fragment manager is busy. */
    override fun goNext() {
        val pager = binding?.viewPager ?: return
        pager.post {
            if (pager.currentItem < pages.lastIndex) {
                pager.currentItem = pager.currentItem + 1
            } else {
                finishWizard()
            }
        }
    }

    fun skipWizard() = finishWizard()

    private fun finishWizard() {
        isWelcomeCompleted = true
        startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(packageName))
        finish()
    }

    /** The page is on show: the opening logo gives way to it. */
    override fun onHide() {
        binding?.logo?.isVisible = false
    }

    /**
     * A grant came in while the user is in the system settings (usage access): the wizard comes back
     * to the front. Safe from any thread.
     */
    override fun onShow() {
        startActivity(Intent(this, WelcomeWizardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val pager = binding?.viewPager
        if (pager != null && pager.currentItem > 0) {
            pager.currentItem = pager.currentItem - 1
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
