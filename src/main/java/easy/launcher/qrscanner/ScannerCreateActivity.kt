/*
 * Hosts a form for creating one kind of code, chosen by a type read from saved state or the
 * launching intent, and saves the result. onCreate picks a form fragment for that type, attaches
 * it synchronously and wires the action button to onActionClicked. That method asks the fragment
 * for its content, builds an entity with the two colour fields and inserts it through the view
 * model's repository. Success finishes the screen with RESULT_OK. Failure goes to displayError and
 * keeps the screen open. While resumed, a premium-state flow updates premiumState and refreshes
 * the options menu.
 */
package easy.launcher.qrscanner

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.barcode.BarcodeType
import com.prilator.premium.ui.PremiumActivity.PremiumState
import app.binding2.ScannerCreateBinding
import easy.launcher.qrscanner.view.ColorBarsViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import app.qrcreate.CalendarEventFragment
import app.qrcreate.ContactInfoFragment
import app.qrcreate.EmailFragment
import app.qrcreate.GeoFragment
import app.qrcreate.PhoneFragment
import app.qrcreate.SmsFragment
import app.qrcreate.SocialFragment
import app.qrcreate.TextFragment
import app.qrcreate.UrlFragment
import app.qrcreate.WifiFragment
import android.app.Activity
import androidx.lifecycle.liveData
import app.barcode.BarcodeEntity
import app.qrcreate.BaseBindingFragment
import utils.ContextUtils
import scanner.BaseScannerActivity
import app.scanner.result.ColorPickerClickListener

class ScannerCreateActivity : BaseScannerActivity() {
    /**
     * Assigned at the start of onCreate: the saved-state "type" is tried first, then the intent
     * extra. If neither holds a BarcodeType, an IllegalArgumentException ends onCreate, so later
     * code can rely on it being set.
     */
    lateinit var type: BarcodeType
    lateinit var binding: ScannerCreateBinding
    val scannerViewModel: ScannerViewModel by viewModels()
    var premiumState: PremiumState = PremiumState.DENIED
    /**
     * These two colour fields are read only when the action button is clicked, so whatever they
     * hold at that moment is what gets saved.
     */
    var primaryColor: ColorBarsViewGroup.ColorBarsState = ColorBarsViewGroup.DEFAULT_STATE
    var secondaryColor: ColorBarsViewGroup.ColorBarsState = ColorBarsViewGroup.BLACK_STATE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // read type from saved state, then from intent
        type =
            savedInstanceState?.getSerializable("type") as? BarcodeType
                ?: (intent.getSerializableExtra("type") as? BarcodeType)
                ?: throw IllegalArgumentException("No type provided")

        // decide fragment by requested scanner type
        val fragment = when (type) {
            // Each form type gets its own fragment, and every social type shares SocialFragment
            // with a different link object. Any type not listed here reaches the else branch and
            // throws.
            BarcodeType.TEXT -> TextFragment()
            BarcodeType.URL -> UrlFragment()
            BarcodeType.CONTACT_INFO -> ContactInfoFragment()
            BarcodeType.EMAIL -> EmailFragment()
            BarcodeType.PHONE -> PhoneFragment()
            BarcodeType.SMS -> SmsFragment()
            BarcodeType.WIFI -> WifiFragment()
            BarcodeType.CALENDAR_EVENT -> CalendarEventFragment()
            BarcodeType.GEO -> GeoFragment()
            BarcodeType.ISBN, BarcodeType.PRODUCT, BarcodeType.DRIVER_LICENSE -> TODO()
            BarcodeType.SOCIAL_FACEBOOK ->
                SocialFragment.Factory.newInstance(type, FacebookLink())
            BarcodeType.SOCIAL_INSTAGRAM ->
                SocialFragment.Factory.newInstance(type, InstagramLink())
            BarcodeType.SOCIAL_SPOTIFY ->
                SocialFragment.Factory.newInstance(type, SpotifyPlaylistLink())
            BarcodeType.SOCIAL_SNAPCHAT ->
                SocialFragment.Factory.newInstance(type, SnapchatLink())
            BarcodeType.SOCIAL_TELEGRAM ->
                SocialFragment.Factory.newInstance(type, TelegramLink())
            BarcodeType.SOCIAL_TIKTOK ->
                SocialFragment.Factory.newInstance(type, TikTokLink())
            BarcodeType.SOCIAL_TWITTER -> SocialFragment.Factory.newInstance(type, TwitterLink())
            BarcodeType.SOCIAL_VIBER ->
                SocialFragment.Factory.newInstance(type, ViberMessageLink())
            BarcodeType.SOCIAL_WHATSAPP ->
                SocialFragment.Factory.newInstance(type, WhatsAppMessageLink())

            else -> throw IllegalArgumentException("Unknown type: $type")
        }

        // The layout must be in place before the transaction below, because the fragment is added
        // into its qr_scanner_container view.
        binding = DataBindingUtil.setContentView(
            this, R.layout.qr_activity_scanner_create
        )
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The subtitle shows the label of the type that was resolved above.
        supportActionBar?.setSubtitle(type.label)

        // add fragment to view
        supportFragmentManager
            .beginTransaction()
            .add(R.id.qr_scanner_container, fragment)
            .commitNow()

        // The listener captures this exact fragment instance, which is the one whose content is
        // read on click.
        binding.actionButton.setOnClickListener { onActionClicked(fragment) }
        binding.colorPickerButton.setOnClickListener(ColorPickerClickListener(this))

        // Collection runs only while the activity is resumed and restarts on each resume, so
        // premiumState can lag while the activity is paused.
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

    /**
     * The action button's click (branch 0 of the merged ActionClickListener, moved here): saves the
     * form's content as a created code with the chosen colours, then closes with RESULT_OK.
     */
    fun onActionClicked(fragment: BaseBindingFragment<*>) {
        val activity = this
        // A null result from the fragment ends the click silently and saves nothing. Otherwise the
        // text is trimmed before it is stored.
        val contents = fragment.buildContent()?.trim()
            ?: return
        // The format is always QR_CODE; the colors come from the activity's current color
        // bars.
        // Source 0 marks a created code (the DAO lists source 1 as scanned).
        val barcode = BarcodeEntity(
            0,
            activity.type,
            contents,
            "QR_CODE",
            activity.secondaryColor.color,
            activity.primaryColor.color
        )
        val viewModel = activity.scannerViewModel
        // The liveData builder runs the insert in a coroutine, and runCatching turns any thrown
        // exception into a failed Result. Because the activity is the observer's owner, the
        // outcome is delivered only while it is at least started.
        liveData {
            emit(runCatching { viewModel.barcodeRepository.insert(barcode) })
        }.observe(activity) {
            // Success closes the screen with RESULT_OK.
            it.fold(
                onSuccess = {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                },
                onFailure = { t -> activity.displayError(t) }
            )
        }
    }

    /** Tells the user that the code could not be saved. */
    fun displayError(t: Throwable) {
        // The throwable is logged for diagnosis, while the user sees only a generic toast.
        Logger2.e(t, "Failed to save the created code")
        ContextUtils.showToast(this, R.string.toast_an_error_occurred)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Finishing here never calls setResult, so the caller receives RESULT_CANCELED.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val NONE = 0
    }
}
