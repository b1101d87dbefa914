/*
 * Shows the welcome layout through data binding and runs a one-second animation from 0 to 1, whose
 * updates go to ScaleAnimatorUpdater with an accelerate-decelerate curve. onContinueClicked opens
 * the welcome wizard and finishes this activity, so going back from the wizard does not return
 * here.
 */
package easy.launcher.welcome

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.WelcomeBinding
import app.welcome.hilt.ScaleAnimatorUpdater
import com.ralvolia.core.analytics.analytics
import easy.launcher.R

/**
 * The welcome screen: the intro text with its title line growing in, and a continue button that
 * leads into the welcome wizard.
 */
class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: WelcomeBinding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000L
            addUpdateListener(ScaleAnimatorUpdater(binding, AccelerateDecelerateInterpolator()))
            start()
        }
        // Logged only when savedInstanceState is null, so a rotation or a restored activity does
        // not log a second screen view.
        if (savedInstanceState == null) analytics.logEvent("screen_view", WelcomeScreenLogger)
    }

    fun onContinueClicked(view: View) {
        startActivity(Intent(this, WelcomeWizardActivity::class.java))
        finish()
    }
}
