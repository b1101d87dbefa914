/*
 * Shows the pending rows of the installs table as a plain list of package names. The view model
 * comes through the Hilt factory of the base class. The query runs on the IO dispatcher, and one
 * TextView per row is added back on the main thread, inside lifecycleScope, so the work stops when
 * the activity is destroyed.
 */
package easy.launcher.cpa.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import coroutines.dpToPx
import easy.launcher.cpa.R
import easy.launcher.cpa.ui.vm.CpaInstallsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * "My offers": the offers whose store page the user opened and whose app is not installed yet (the pending rows of
 * the installs table), each shown by its package name.
 */
class EetMyCpaOffersListActivity : MyCpaOffersActivityBase() {

    /**
     * viewModels uses getDefaultViewModelProviderFactory, which the base class overrides to go
     * through Hilt.
     */
    val viewModel: CpaInstallsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_eet_my_cpa_offers_list)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val list = findViewById<LinearLayout>(R.id.my_offers_list)
        lifecycleScope.launch {
            // Only the query leaves the main thread. The views are added after withContext returns
            // on the main dispatcher.
            val installs = withContext(Dispatchers.IO) { viewModel.installs.getPendingInstalls() }
            installs.forEach { install ->
                list.addView(TextView(this@EetMyCpaOffersListActivity).apply {
                    text = install.packageName
                    // Only vertical padding is set, 8 dp converted to pixels, with no horizontal
                    // padding.
                    setPadding(0, 8.dpToPx, 0, 8.dpToPx)
                })
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow closes this screen instead of navigating to a parent.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object IntentFactory {
        fun createIntent(context: Context) = Intent(context, EetMyCpaOffersListActivity::class.java)
    }
}
