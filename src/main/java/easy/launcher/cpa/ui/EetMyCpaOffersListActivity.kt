package easy.launcher.cpa.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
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

    val viewModel: CpaInstallsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.cpa_my_offers_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val list = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(16.dpToPx, 16.dpToPx, 16.dpToPx, 16.dpToPx)
        }
        setContentView(ScrollView(this).apply { addView(list) })
        lifecycleScope.launch {
            val installs = withContext(Dispatchers.IO) { viewModel.installs.getPendingInstalls() }
            installs.forEach { install ->
                list.addView(TextView(this@EetMyCpaOffersListActivity).apply {
                    text = install.packageName
                    setPadding(0, 8.dpToPx, 0, 8.dpToPx)
                })
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object IntentFactory {
        fun createIntent(context: Context) = Intent(context, EetMyCpaOffersListActivity::class.java)
    }
}
