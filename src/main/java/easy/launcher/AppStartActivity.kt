package easy.launcher

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.actions.EventLogAction
import app.transition.BaseLauncherActivity
import app.transition.TransitionRunnable
import com.ralvolia.core.analytics.getAnalytics
import easy.launcher.welcome.WelcomeActivity
import util.isWelcomeCompleted

/**
 * The entry of the launcher icon (MAIN/LAUNCHER): shows the app's logo, lets it grow to the screen
 * and then opens the home screen, or the welcome screen until the welcome is completed.
 */
class AppStartActivity : BaseLauncherActivity() {

    override fun rootContainer(): ViewGroup = findViewById(R.id.app_start_root)

    override val contentView: View
        get() = findViewById(R.id.app_start_content)

    override val logoView: View
        get() = findViewById(R.id.app_start_logo)

    override val icon: ImageView?
        get() = findViewById(R.id.app_start_icon)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_start)
        isAnimating = true
        rootContainer().post(TransitionRunnable(rootContainer(), this, ::openHome, intArrayOf(0, 0, 0, 0)))
    }

    private fun openHome() {
        if (!isWelcomeCompleted) {
            getAnalytics().logEvent("app_start", EventLogAction(this, "welcome"))
            startActivity(Intent(this, WelcomeActivity::class.java))
        } else {
            getAnalytics().logEvent("app_start", EventLogAction(this, "launcher"))
            startActivity(Intent(this, Launcher::class.java))
        }
        overridePendingTransition(0, android.R.anim.fade_out)
        finish()
    }
}
