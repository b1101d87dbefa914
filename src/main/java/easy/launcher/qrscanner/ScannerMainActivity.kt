/*
 * Runs the main scanner screen: a ViewPager2 of pages from MainPagerAdapter, kept in step with a
 * bottom navigation bar. Swiping selects the matching nav item, and tapping an item jumps the
 * pager to a fixed index. The include_settings flag decides whether the settings page and its menu
 * item exist. Back returns to the first page before it exits. A premium-state flow collected while
 * resumed controls whether the premium menu item is visible.
 */
package easy.launcher.qrscanner

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.prilator.premium.ui.PremiumActivity.PremiumState
import com.google.android.material.navigation.NavigationBarView
import app.binding2.ScannerMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import scanner.BaseScannerMainActivity
import scanner.MainPagerAdapter
import utils.ContextUtils

class ScannerMainActivity : BaseScannerMainActivity() {
    var includeSettings = false
    var binding: ScannerMainBinding? = null
    var premiumState: PremiumState = PremiumState.UNAVAILABLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding stays null until it is assigned near the end of onCreate; before that, back does
        // nothing. Afterwards, back on page 0 finishes the activity, and back on any other page
        // returns to page 0.
        onBackPressedDispatcher.addCallback {
            binding?.viewPager.let {
                if (it?.currentItem == 0) {
                    finish()
                } else {
                    it?.currentItem = 0
                }
            }
        }

        // getBooleanExtra never returns null, so the saved-state value is consulted only when
        // intent itself is null. For example, with no extra present, the default false is kept.
        includeSettings =
            intent?.getBooleanExtra("include_settings", includeSettings)
                ?: savedInstanceState?.getBoolean("include_settings")
                ?: includeSettings

        val binding: ScannerMainBinding = DataBindingUtil.setContentView(
            this,
            R.layout.qr_activity_scanner_main
        )
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)

        // add pager adapter
        val pagerAdapter = MainPagerAdapter(
            supportFragmentManager,
            lifecycle,
            includeSettings = includeSettings
        )

        // define pager
        val vp: ViewPager2 = binding.viewPager
        vp.adapter = pagerAdapter

        // update bottom navigation when user swipe screens
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The page position is used as a menu index, so the pager's page order must match
                // the order of the nav menu items. Setting selectedItemId also fires the item
                // listener below, which then moves the pager to the page it is already on.
                binding.bottomNav.selectedItemId = binding.bottomNav.menu.getItem(position).itemId
            }
        })

        val bn: NavigationBarView = binding.bottomNav

        // hide settings page if its disabled
        if (!includeSettings) {
            // Removing this item leaves three menu items, matching the pager built with
            // includeSettings=false.
            bn.menu.removeItem(R.id.item_settings)
        }

        // reset default icon tint color (make colored icons possible)
        bn.setItemIconTintList(null)

        // handle navigation view clicks
        bn.setOnItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.item_scan -> {
                    vp.setCurrentItem(0, false)
                    return@setOnItemSelectedListener true
                }

                R.id.item_saved -> {
                    // Indices 0–3 must match the page order of MainPagerAdapter. Passing false
                    // jumps without a scroll animation.
                    vp.setCurrentItem(1, false)
                    return@setOnItemSelectedListener true
                }

                R.id.item_create -> {
                    vp.setCurrentItem(2, false)
                    return@setOnItemSelectedListener true
                }

                R.id.item_settings -> {
                    vp.setCurrentItem(3, false)
                    return@setOnItemSelectedListener true
                }

                else -> {
                    // Any menu id not handled above crashes with an IllegalStateException instead
                    // of being ignored.
                    throw IllegalStateException("Illegal item id when bottomnavview item clicked!")
                }
            }
        }

        // The field is assigned only after all the wiring is done, and it is what the back
        // callback reads.
        this.binding = binding

        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                premiumStateFlow.collect {
                    Logger2.log("onPremiumStateChanged: premiumState=$it")
                    premiumState = it
                    invalidateOptionsMenu()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.qr_activity_scanner_main, menu)
        // The click is posted so that it runs after the current pass, once the menu and views
        // exist. Clicking the create item moves the pager to page 2.
        if (ContextUtils.shouldOpenCreate(this)) {
            Handler(Looper.getMainLooper()).post {
                findViewById<View?>(R.id.item_create)?.performClick()
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_premium) {
            openPremium(null, "menu_main", "DEFAULT", "DEFAULT")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val itemPremium = menu?.findItem(R.id.item_premium)
        // The initial state is UNAVAILABLE, so the premium item stays hidden until the flow emits
        // DENIED.
        itemPremium?.isVisible = premiumState == PremiumState.DENIED
        return true
    }

    companion object {
        const val NONE = 0
    }
}
