/*
 * Handles taps and dismissals of the promo notification posted by SadPromoHandler. A delete action
 * only logs and closes; otherwise, unless the role is unavailable or already held, it launches the
 * intent from homeRoleManager.createHomeIntent and logs whether it returned RESULT_OK. onResume
 * closes the screen on the second resume, which happens when the user returns from the launched
 * screen.
 */
package easy.launcher.promo

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import base.BaseActivity
import com.ralvolia.core.analytics.analytics
import javax.inject.Inject
import app.home.HomeRoleManager

class SadPromoActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val roleRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        analytics(this).logEvent("select_default_ended") {
            // Any result other than RESULT_OK, including a cancel, logs false.
            put("value", result.resultCode == RESULT_OK)
        }
    }

    @Inject
    lateinit var homeRoleManager: HomeRoleManager

    /**
     * Stays false until the first onResume, so a later resume can be told apart from the first
     * display.
     */
    private var resumed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when (intent?.action) {
            "ACTION_DELETE" -> {
                analytics(this).logEvent("sad_promo_dismissed", emptyMap())
                finish()
                return
            }

            "ACTION_CLICK" -> {
                analytics(this).logEvent("sad_promo_clicked", emptyMap())
            }
        }

        // Closes without launching anything when isRoleAvailable() is false or isDefaultHome() is
        // already true.
        if (!homeRoleManager.isRoleAvailable() || homeRoleManager.isDefaultHome()) {
            finish()
            return
        }

        homeRoleManager.saveHomeState()

        val roleRequestIntent = homeRoleManager.createHomeIntent(false)
        roleRequestLauncher.launch(roleRequestIntent)

        analytics(this).logEvent("select_default_dialog_shown", emptyMap())
    }

    override fun onResume() {
        super.onResume()
        // Close once the user comes back to this screen after it was first shown.
        if (resumed) {
            finish()
        }
        resumed = true
    }
}
