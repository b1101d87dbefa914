package easy.launcher.ime.promo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ads.AdTimestamps
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.databinding.ActivityZenteRiaBinding
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.inputmethod.settings.KeyboardSettingsActivity
import ime.InputMethodController
import prefs.PreferencesProvider
import tracking.ImePromoTracker
import utils.showToast
import zenteria.FinishClickListener
import zenteria.ImePickerClickListener

/**
 * The keyboard promo (the keyboard's entry in the recently used apps, see MruDatabasePrefill): step 1
 * turns the keyboard on in the system settings, step 2 picks it, the options set the voice key, and
 * Done closes the promo.
 */
class ImePromoActivity : AppCompatActivity() {

    val inputMethodManager: InputMethodManager by lazy {
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /** Brings the promo back once this keyboard is enabled in the system's keyboard settings. */
    val imeHandler: Lazy<Handler> = lazy { InputMethodController(this, inputMethodManager) }

    /** The parameters of every click event of this screen. */
    private val eventParams: Map<String, String> = mapOf("screen_name" to AdTimestamps.screenName(this))

    lateinit var binding: ActivityZenteRiaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ime_promo)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        binding.showVoiceKeyOption.isChecked =
            PreferencesProvider.getInstance(this).getBoolean("pref_voice_input_key", false)
        binding.setupStep1.setOnClickListener { openInputMethodSettings(eventParams) }
        binding.setupStep2.setOnClickListener(ImePickerClickListener(this, binding, eventParams))
        binding.showVoiceKeyOption.setOnClickListener { toggleVoiceKey(binding) }
        binding.setupMoreSettings.setOnClickListener { startActivity(Intent(this, KeyboardSettingsActivity::class.java)) }
        binding.setupComplete.setOnClickListener(FinishClickListener(this, eventParams))
    }

    override fun onDestroy() {
        if (imeHandler.isInitialized()) imeHandler.value.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /** Step 1 (moved from the merged click dispatcher com.applovin.impl.adview.activity.b.ActivityClickListener). */
    private fun openInputMethodSettings(eventParams: Map<String, String>) {
        apply {
            ImePromoTracker.onPromoClicked(this)
            // The click is tracked and logged before launching, so it counts even if the
            // launch fails.
            Analytics.from(this).logEvent("click", ImePromoActivity.Step1EventBuilder(eventParams))
            // Any failure in starting settings or posting the message shows a toast
            // instead of crashing; the message is only sent after a successful start.
            runCatching {
                startActivity(
                    Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addCategory(
                        Intent.CATEGORY_DEFAULT
                    )
                )
                imeHandler.value.apply {
                    // Posts message 1 to the handler after 200 ms.
                    sendMessageDelayed(obtainMessage(1), 200)
                }
            }.onFailure {
                showToast(R.string.toast_activity_not_found)
            }
        }
    }

    /** The voice key option (moved from branch 0 of the merged click dispatcher zenteria.MultiActionClickListener). */
    private fun toggleVoiceKey(binding: ActivityZenteRiaBinding) {
        val activity = this
        with(activity) {
            // The checkbox is flipped first, so the stored value is always the new state.
            binding.showVoiceKeyOption.isChecked = !binding.showVoiceKeyOption.isChecked
            PreferencesProvider.getInstance(activity)
                .editor
                .putBoolean("pref_voice_input_key", binding.showVoiceKeyOption.isChecked)
                .apply()
        }
    }

    /** The step 1 click's parameters: the screen's, and which button. */
    class Step1EventBuilder(private val params: Map<String, Any>) : (MutableMap<String, Any?>) -> Unit {
        override fun invoke(event: MutableMap<String, Any?>) {
            event.putAll(params)
            event["key"] = "setup_step1"
        }
    }
}
