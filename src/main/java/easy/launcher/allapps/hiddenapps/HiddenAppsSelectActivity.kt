/*
 * Lets the user pick installed apps to hide and returns their package names to the caller. The
 * all-apps load state is merged with the stored hidden-app rows. Apps whose package is already
 * hidden are left out, and the rest become selectable rows in HiddenAppListAdapter. Selection
 * lives only in the adapter items, and selectedPackages reads it back on demand for the Save menu
 * entry, the back-press dialog and the result Intent. The result defaults to RESULT_CANCELED and
 * becomes RESULT_OK with a "selected_packages" extra only through finishWithSelection.
 */
package easy.launcher.allapps.hiddenapps

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.switchMap
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import easy.launcher.R
import app.databinding.ProgressListBinding
import easy.launcher.allapps.vm.AllAppsViewModel
import app.activity2.mergeSources
import app.activity2.performHapticTick
import app.hidden2.DialogOkListener
import app.hidden2.HiddenAppItem
import app.hidden2.HiddenAppListAdapter
import app.hidden2.HiddenAppsItemListener
import app.hidden2.HiddenAppsLiveDataProvider
import app.hidden2.HiddenAppsSelectBaseActivity
import app.network.interceptors.UiState
import utils.showToast

@AndroidEntryPoint
class HiddenAppsSelectActivity : HiddenAppsSelectBaseActivity(), HiddenAppsItemListener {
    private val hiddenAppsViewModel by viewModels<HiddenAppsViewModel>()
    private val allAppsViewModel by viewModels<AllAppsViewModel>()

    /**
     * Set in onCreate; the observer and other callers reach it only through safe calls.
     */
    private var binding: ProgressListBinding? = null

    /**
     * Constructed with this activity as its HiddenAppsItemListener, so row toggles come back to
     * onItemToggled.
     */
    private val adapter = HiddenAppListAdapter(this)

    /**
     * Recomputed from the adapter on every read, so it is always current but scans all items each
     * time. Package names are not deduplicated, so two launcher activities from one package put
     * that package in the list twice.
     */
    private val selectedPackages: ArrayList<String>
        get() {
            return ArrayList(adapter.items
                .filterIsInstance<HiddenAppItem>()
                .filter { it.selected }
                .map { it.app.activityInfo.componentName.packageName })
        }

    fun finishWithSelection() {
        val packages = selectedPackages
        val intent = Intent().apply {
            putStringArrayListExtra("selected_packages", ArrayList(packages))
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Updates the tapped row's selected flag and redraws only that row. It then invalidates the
     * menu so onPrepareOptionsMenu re-checks whether Save is shown; a position outside the item
     * list is ignored.
     */
    override fun onItemToggled(view: View?, position: Int, checked: Boolean) {
        view?.performHapticTick()
        val item = adapter.items.getOrNull(position) ?: return
        (item as HiddenAppItem).selected = !checked
        adapter.notifyItemChanged(position)
        invalidateOptionsMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered with this activity as lifecycle owner. When something is selected, leaving
        // asks first: cancel finishes with the default cancelled result, and OK is handled by
        // DialogOkListener.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (selectedPackages.isNotEmpty()) {
                        MaterialAlertDialogBuilder(this@HiddenAppsSelectActivity)
                            .setTitle("Save changes?")
                            .setNegativeButton(
                                R.string.str_cancel,
                                DiscardChangesListener(this@HiddenAppsSelectActivity)
                            )
                            .setPositiveButton(
                                R.string.str_ok,
                                DialogOkListener(this@HiddenAppsSelectActivity)
                            )
                            .show()
                    } else {
                        finish()
                    }
                }
            })
        super.onCreate(savedInstanceState)

        // Default result for every exit except finishWithSelection, including the home button, the
        // error branch and the discard button.
        setResult(RESULT_CANCELED)

        binding =
            DataBindingUtil.setContentView<ProgressListBinding>(this, R.layout.activity_hidden_apps_select).apply {
                lifecycleOwner = this@HiddenAppsSelectActivity
                adapter = this@HiddenAppsSelectActivity.adapter
                setSupportActionBar(this.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }

        // Combines the app list state with hidden-app models from the DAO through UiStateCombiner,
        // so each observed value is a (loadState, hiddenApps) pair that the lambda destructures.
        allAppsViewModel.allApps
            .mergeSources(
                hiddenAppsViewModel.repository.dao.getAll()
                    .switchMap(HiddenAppsLiveDataProvider(hiddenAppsViewModel)),
                UiStateCombiner
            )
            .observe(this) { (loadState, hiddenApps) ->
                when (loadState) {
                    is UiState.LoadResultSuccess -> {
                        binding?.progressIndicator?.visibility = View.GONE
                        // Example: apps from packages a, b and c, with b already hidden, yield
                        // rows for a and c only.
                        val hiddenPackages = hiddenApps.map { it.hiddenApp.packageName }
                        val items = loadState.data
                            .map {
                                if (!hiddenPackages.contains(it.activityInfo.componentName.packageName)) {
                                    HiddenAppItem(it)
                                } else {
                                    null
                                }
                            }
                            .filterNotNull()
                        adapter.updateItems(items)
                    }

                    is UiState.ErrorResource -> {
                        binding?.progressIndicator?.visibility = View.GONE
                        showToast(com.ralvolia.core.R.string.toast_an_error_occurred)
                        finish()
                    }

                    else -> {
                        // Any state other than success or error keeps the progress indicator
                        // visible.
                        binding?.progressIndicator?.visibility = View.VISIBLE
                    }
                }
            }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.hidden_apps_select_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save_item -> {
                finishWithSelection()
                true
            }

            // Up navigation leaves straight away, without the save dialog that a back press shows.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Save appears only while at least one row is selected.
        menu?.findItem(R.id.save_item)?.setVisible(selectedPackages.isNotEmpty())
        return true
    }

    /**
     * The negative button of the "Save changes?" dialog: leaves without a result (moved here from
     * the merged dialog listener com.applovin.impl.sdk.b.f, kind 1).
     */
    class DiscardChangesListener(@JvmField val target: Any) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // This branch ignores the dialog and the button index.
            (target as HiddenAppsSelectActivity).finish()
        }
    }
}
