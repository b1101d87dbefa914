/*
 * Screen that lists hidden apps. It observes the DAO's rows, sorts them by name, and toggles the
 * add button and the empty-state container to match. A tap deletes the app's row, a long press
 * launches the app and closes the task, and the add button opens a picker whose result is inserted
 * as new rows. While the lock is enabled, the content is hidden in onStart and a fresh pin dialog
 * appears on every resume; the window is marked secure whenever it loses focus.
 */
package easy.launcher.allapps.hiddenapps

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.databinding.HiddenAppsBinding
import easy.launcher.allapps.R
import app.activity2.colorOnSurfaceVariant
import app.activity2.performHapticTick
import app.activity2.startActivitySafely
import app.hidden2.ActivityFinishAction
import app.hidden2.AppNameComparator
import app.hidden2.HiddenApp
import app.hidden2.HiddenAppSelectAdapter
import app.hidden2.HiddenAppsBaseActivity
import app.hidden2.HiddenAppsItemListener2
import app.hidden2.HiddenAppsLiveDataProvider
import app.hidden2.insertHiddenApp
import app.hidden2.PasswordConfirmAction
import app.intent.flags.addClearTaskFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.hidden.HiddenAppsLock
import logging.Logger
import utils.showToast

class HiddenAppsActivity : HiddenAppsBaseActivity(), HiddenAppsItemListener2 {

    /**
     * Stays null until onCreate sets it, which is why the observer reaches it through a safe call.
     */
    var binding: HiddenAppsBinding? = null

    val viewModel: HiddenAppsViewModel by viewModels()

    /**
     * The adapter is given this activity, which implements HiddenAppsItemListener2.
     */
    val adapter: HiddenAppSelectAdapter = HiddenAppSelectAdapter(this)

    /**
     * Tracks the pin dialog currently shown, so onPause and onResume can dismiss it and only one
     * is open at a time.
     */
    var passwordDialog: PinDialogFragment? = null

    /**
     * The packages picked in HiddenAppsSelectActivity are saved as hidden; the list refreshes
     * through the observed LiveData.
     */
    val hideAppsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val packages = result.data?.getStringArrayListExtra("selected_packages")
        // A cancelled result, or one with no packages, is ignored; the insert runs on
        // Dispatchers.Default, off the main thread.
        if (result.resultCode == RESULT_OK && !packages.isNullOrEmpty()) {
            val model = viewModel
            model.viewModelScope.launch(Dispatchers.Default) {
                model.insertHiddenApp(*packages.toTypedArray())
            }
        }
    }

    override fun onItemClicked(view: View?, app: HiddenApp) {
        view?.performHapticTick()
        val model = viewModel
        // Deletes the row off the main thread; the observed getAll LiveData then emits a list
        // without this app.
        model.viewModelScope.launch(Dispatchers.Default) {
            model.repository.dao.deleteByPackageName(app.packageName)
        }
    }

    override fun onItemLongClicked(view: View?, app: HiddenApp) {
        view?.performHapticTick()
        // A null launch intent, for example for a package with no launchable activity, shows an
        // error toast and stops here.
        val intent = packageManager.getLaunchIntentForPackage(app.packageName) ?: run {
            showToast(com.ralvolia.core.R.string.toast_an_error_occurred)
            return
        }
        intent.addClearTaskFlags()
        startActivitySafely(intent)
            .onFailure {
                Logger.log("onLaunchAppClicked: ${it.message}")
                showToast(com.ralvolia.core.R.string.toast_an_error_occurred)
            }
            .onSuccess {
                // After a successful launch, this screen finishes and is removed from the
                // recent-tasks list.
                finishAndRemoveTask()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<HiddenAppsBinding>(this, R.layout.activity_hidden_apps).also { binding ->
            binding.lifecycleOwner = this
            binding.activity = this
            binding.setAdapter(adapter)
            // Installing the toolbar as the action bar is what makes onCreateOptionsMenu and the
            // android.R.id.home case in onOptionsItemSelected apply.
            setSupportActionBar(binding.toolbar)

            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                // A tinted close icon replaces the default up arrow; tapping it hits
                // android.R.id.home, which finishes the activity.
                val drawable = ContextCompat.getDrawable(
                    this@HiddenAppsActivity,
                    easy.launcher.base.R.drawable.ic_baseline_close_24
                )
                drawable?.let {
                    DrawableCompat.setTint(it, this@HiddenAppsActivity.colorOnSurfaceVariant)
                }
                setHomeAsUpIndicator(drawable)
            }

            // The add button starts shrunk to zero and invisible; the observer calls show() or
            // hide() once the first list arrives.
            binding.fab.apply {
                scaleX = 0f
                scaleY = 0f
                visibility = View.INVISIBLE
            }
        }

        val model = viewModel
        // The DAO's LiveData goes through switchMap with HiddenAppsLiveDataProvider. Each app is
        // then wrapped by HiddenAppUiMapper, sorted with AppNameComparator, and reduced to its
        // second element, all lazily until toList.
        model.repository.dao.getAll().switchMap(HiddenAppsLiveDataProvider(model)).map { hiddenApps ->
            hiddenApps.asSequence().map {
                HiddenAppUiMapper(it)
            }.sortedWith(AppNameComparator()).map {
                it.second
            }.toList()
        }.observe(this) { items ->
            adapter.updateItems(items)
            binding?.apply {
                // With 0 items the add button hides and the empty container shows; with 3 items
                // the button shows and the container is gone.
                if (adapter.itemCount == 0) {
                    fab.hide()
                } else {
                    fab.show()
                }
                container.isVisible = adapter.itemCount == 0
            }
            // Asks the system to rebuild the options menu after each list update.
            invalidateOptionsMenu()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.hidden_apps, menu)
        return true
    }

    fun onHideAppsClicked(v: View?) {
        v?.performHapticTick()
        val intent = Intent(this, HiddenAppsSelectActivity::class.java)
        // The chosen packages come back through hideAppsLauncher.
        hideAppsLauncher.launch(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_settings -> {
                Intent(
                    this,
                    HiddenAppsSettingsActivity::class.java
                ).let {
                    startActivity(it)
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismissing the dialog on pause means that onResume always builds a new one, so each
        // return to the foreground asks for the pin again while the lock is enabled.
        passwordDialog?.dismiss()
        passwordDialog = null
    }

    override fun onResume() {
        super.onResume()
        if (HiddenAppsLock.isLockEnabled(this)) {
            passwordDialog?.dismiss()
            passwordDialog = null
            // Confirming runs PasswordConfirmAction for this activity, and cancelling runs
            // ActivityFinishAction.
            val newPinDialogFragmentSet = PinDialogFragment.newInstance(1).apply {
                this.onSubmit = PasswordConfirmAction(this@HiddenAppsActivity)
                this.onCancel = ActivityFinishAction(this@HiddenAppsActivity)
            }
            newPinDialogFragmentSet.show(supportFragmentManager, "HiddenAppsPasswordDialog")
            passwordDialog = newPinDialogFragmentSet
        }
    }

    // keep the content hidden while the lock is enabled
    override fun onStart() {
        super.onStart()
        if (HiddenAppsLock.isLockEnabled(this)) {
            // onStart runs before onResume, so the root is already hidden by the time the pin
            // dialog appears.
            binding?.root?.isVisible = false
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The secure flag stays set only while the window lacks focus, and it is cleared as soon
        // as focus returns.
        if (hasFocus) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            // disable showing the content on recent apps screen
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
