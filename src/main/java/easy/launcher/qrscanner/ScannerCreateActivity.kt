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
import app.scanner.result.ActionClickListener
import scanner.BaseScannerActivity
import app.scanner.result.ColorPickerClickListener

/**
 * Hosts one create form, chosen by the BarcodeType passed in, and wires the action and
 * color-picker buttons around it. Starting without a type throws.
 */
class ScannerCreateActivity : BaseScannerActivity() {
    lateinit var type: BarcodeType
    lateinit var binding: ScannerCreateBinding
    private val viewModel: ScannerViewModel by viewModels()
    /**
     * Stays DENIED until premiumStateFlow emits its first value.
     */
    var premiumState: PremiumState = PremiumState.DENIED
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
            BarcodeType.Text -> TextFragment()
            BarcodeType.Url -> UrlFragment()
            BarcodeType.ContactInfo -> ContactInfoFragment()
            BarcodeType.Email -> EmailFragment()
            BarcodeType.Phone -> PhoneFragment()
            BarcodeType.Sms -> SmsFragment()
            BarcodeType.Wifi -> WifiFragment()
            BarcodeType.CalendarEvent -> CalendarEventFragment()
            BarcodeType.Geolocation -> GeoFragment()
            BarcodeType.Isbn, BarcodeType.Product, BarcodeType.DriverLicense -> TODO()
            // All social link types share SocialFragment and differ only in the link object passed
            // in.
            BarcodeType.FacebookLink ->
                SocialFragment.newInstance(type, link = FacebookLink())
            BarcodeType.InstagramLink ->
                SocialFragment.newInstance(type, link = InstagramLink())
            BarcodeType.SpotifyPlaylistLink ->
                SocialFragment.newInstance(type, link = SpotifyPlaylistLink())
            BarcodeType.SnapchatLink ->
                SocialFragment.newInstance(type, link = SnapchatLink())
            BarcodeType.TelegramLink ->
                SocialFragment.newInstance(type, link = TelegramLink())
            BarcodeType.TikTokLink ->
                SocialFragment.newInstance(type, link = TikTokLink())
            BarcodeType.TwitterLink -> SocialFragment.newInstance(type, link = TwitterLink())
            BarcodeType.ViberMessageLink ->
                SocialFragment.newInstance(type, link = ViberMessageLink())
            BarcodeType.WhatsAppMessageLink ->
                SocialFragment.newInstance(type, link = WhatsAppMessageLink())

            else -> throw IllegalArgumentException("Unknown type: $type")
        }

        // The layout must be set before the fragment is added, because the container view comes
        // from it.
        binding = DataBindingUtil.setContentView(
            this, R.layout.qr_activity_scanner_create
        )
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setSubtitle(type.title)

        // add fragment to view
        supportFragmentManager
            .beginTransaction()
            .add(R.id.qr_scanner_container, fragment)
            .commitNow()

        // The listener is given the same fragment instance that was just added, so the action
        // applies to the form on screen.
        binding.actionButton.setOnClickListener(ActionClickListener(0, fragment, this))
        binding.colorPickerButton.setOnClickListener(ColorPickerClickListener(this))

        // Collects only while resumed. Each state change rebuilds the options menu so it matches
        // the new premiumState.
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

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // With the up arrow enabled above, home closes this screen instead of navigating to a
            // parent.
            android.R.id.home -> {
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
