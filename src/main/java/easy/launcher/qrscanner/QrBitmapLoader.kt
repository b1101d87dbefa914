/*
 * Builds the scan result screen for one barcode. It first encodes the entity's content into a
 * coloured bitmap in the calling coroutine's context and stores it on the activity. It then
 * switches to the main thread to inflate the result layout and wire the toolbar and app bar
 * scrolling. There it shows or hides the image, picks one content view by barcode kind and sets up
 * at most one primary action button. The activity's bitmap field is shared state: it is written
 * before the main-thread block and read back inside it.
 */
package easy.launcher.qrscanner

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.barcode.BarcodeEntity
import app.barcode.BarcodeType
import app.qr.formatScale
import app.scanner.result.AppBarMarginListener
import app.scanner.result.CalendarEventIntent
import app.scanner.result.ContactInsertIntent
import app.scanner.result.ContentLabelBinder
import app.scanner.result.ContentTextBinder
import app.scanner.result.DateTextBinder
import app.scanner.result.DetailsBinder
import app.scanner.result.DialPhoneAction
import app.scanner.result.EmailIntent
import app.scanner.result.ImageViewerClickListener
import app.scanner.result.MapIntent
import app.scanner.result.OpenDetailAction
import app.scanner.result.OpenUrlAction
import app.scanner.result.RangeTextBinder
import app.scanner.result.ResultAction
import app.scanner.result.ResultFieldsBinder
import app.scanner.result.ResultLongClickListener
import app.scanner.result.ResultTextBinder
import app.scanner.result.SecondaryFieldsBinder
import app.scanner.result.SendSmsAction
import app.scanner.result.SetTitleTextBinder
import app.scanner.result.ToolbarScrollListener
import app.scanner.result.ValueTextBinder
import app.scanner.result.WebSearchAction
import app.share.model.Barcode
import app.activity2.runOnNextLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * Holds the scanned entity and its activity. The activity must provide barcodeEntity, bitmap,
 * inflateBinding and saveBitmapToGallery.
 */
class QrBitmapLoader(
    private val entity: BarcodeEntity,
    private val activity: ScannerResultActivity,
) {

    /**
     * Calls setContentView, so a second call replaces the whole view tree and adds its listeners
     * again. Only the UI block is forced onto Dispatchers.Main; the encoding runs on whatever
     * dispatcher the caller uses.
     */
    suspend fun load() {
        val barcode = Barcode(entity.content, entity.format)

        val qrScale = barcode.formatScale
        // Only the width follows formatScale and the height stays at 660. For example, a scale of
        // 1 requests 660x660 and a scale of 2.5 requests 1650x660; toInt drops any fraction.
        val width = (660 * qrScale).toInt()
        val height = 660

        // The pixel colours and the TEXT check further down read activity.barcodeEntity, not the
        // entity passed to this class.
        val barcodeEntity = activity.barcodeEntity

        // Any failure while encoding ends up as a null bitmap, which later hides the image frame.
        // This includes BarcodeFormat.valueOf throwing on an unknown format name and writer
        // exceptions.
        val bitmap = kotlin.runCatching {
            val contents = barcode.contents
            val formatName = barcode.formatName

            // QR codes get the highest error correction level and a quiet zone two modules wide.
            // Other formats use the writer's defaults.
            val hints: Map<EncodeHintType, Any> = if (formatName == "QR_CODE") {
                mapOf(
                    EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
                    EncodeHintType.MARGIN to 2
                )
            } else emptyMap()

            // The requested size is a minimum. The returned matrix can be larger when the code
            // needs more modules, so the real size is read back from it.
            val matrix = MultiFormatWriter().encode(
                contents, BarcodeFormat.valueOf(formatName),
                width, height, hints
            )

            val matrixWidth = matrix.width
            val matrixHeight = matrix.height
            // Paint each module with the entity's foreground or background colour
            val pixels = IntArray(matrixWidth * matrixHeight)
            for (y in 0 until matrixHeight) {
                for (x in 0 until matrixWidth) {
                    // The index is row-major, y * width + x, which matches the stride of
                    // matrixWidth passed to setPixels.
                    pixels[y * matrixWidth + x] = if (matrix[x, y]) {
                        barcodeEntity.foregroundColor
                    } else {
                        barcodeEntity.backgroundColor
                    }
                }
            }
            // ARGB_8888 keeps any alpha in the entity's colours.
            val bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
            bitmap
        }.getOrNull()

        // Assigned even when null, so a bitmap from an earlier call does not stay on the activity.
        activity.bitmap = bitmap

        // View inflation and listener setup must run on the main thread.
        withContext(Dispatchers.Main) {
            activity.setContentView(R.layout.qr_activity_scanner_result)
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // A QR code shows its type's label string as the subtitle. Any other format shows its
            // raw format name instead.
            activity.supportActionBar?.subtitle = if (entity.format == "QR_CODE")
                activity.getString(entity.type.label) else entity.format

            val actionView = activity.findViewById<View>(R.id.scan_result_action_save)
            val imageCard = activity.findViewById<View>(R.id.image_card)

            val appBarLayout = activity.findViewById<AppBarLayout>(R.id.appbar)
            // The listener receives the toolbar, the save button and the image card, and reacts to
            // the app bar's scroll offset.
            appBarLayout.addOnOffsetChangedListener(ToolbarScrollListener(toolbar, actionView, imageCard))

            val bottomSheet = activity.findViewById<View>(R.id.bottom_sheet)

            // findViewById gives null when the inflated layout has no bottom sheet, and then this
            // step is skipped. Otherwise runOnNextLayout waits until the sheet is laid out before
            // reading its margins, and the larger of the left and right margins is handed to the
            // listener.
            if (bottomSheet != null) {
                bottomSheet.runOnNextLayout {
                    val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
                    val margin = max(layoutParams.leftMargin, layoutParams.rightMargin)
                    appBarLayout.addOnOffsetChangedListener(
                        AppBarMarginListener(margin, layoutParams, bottomSheet)
                    )
                }
            }

            // Read back from the activity field set above, not from the local bitmap.
            val bitmap = activity.bitmap
            if (bitmap != null) {
                activity.findViewById<MaterialButton>(R.id.scan_result_action_save)?.setOnClickListener(
                    View.OnClickListener { activity.saveBitmapToGallery() }
                )
                activity.findViewById<ImageView>(R.id.image)?.let { image ->
                    val layoutParams = image.layoutParams as ConstraintLayout.LayoutParams
                    // A width-to-height ratio of "scale:1" matches the requested encode size, so
                    // the image keeps the bitmap's proportions.
                    layoutParams.dimensionRatio = "${barcode.formatScale}:1"
                    image.layoutParams = layoutParams

                    image.setOnClickListener(ImageViewerClickListener(activity, image))
                    image.setOnLongClickListener(ResultLongClickListener(activity))
                    image.setImageBitmap(activity.bitmap)
                }
            } else {
                // When encoding failed, the whole image area is removed from the layout.
                activity.findViewById<View>(R.id.image_frame).visibility = View.GONE
            }

            // The layout must contain scan_text_frame; otherwise the non-null assertion throws.
            val scanTextFrame = activity.findViewById<ViewGroup>(R.id.scan_text_frame)!!

            // The first matching branch wins, so order matters. A TEXT-typed entity is checked
            // before url and wifi, so it always gets the text layout. Anything unmatched falls
            // back to the basic layout.
            val view: View = when {
                barcode.event != null -> activity.inflateBinding(
                    R.layout.qr_result_calendar_event,
                    scanTextFrame, DateTextBinder(barcode)
                )
                barcode.contact != null -> activity.inflateBinding(
                    R.layout.qr_result_contact_info,
                    scanTextFrame, ResultFieldsBinder(barcode)
                )
                barcode.email != null -> activity.inflateBinding(
                    R.layout.qr_result_email,
                    scanTextFrame, SecondaryFieldsBinder(barcode)
                )
                barcode.geo != null -> activity.inflateBinding(
                    R.layout.qr_result_geo,
                    scanTextFrame, RangeTextBinder(barcode)
                )
                barcode.phone != null -> activity.inflateBinding(
                    R.layout.qr_result_phone,
                    scanTextFrame, ValueTextBinder(barcode)
                )
                barcode.sms != null -> activity.inflateBinding(
                    R.layout.qr_result_sms,
                    scanTextFrame, ResultTextBinder(barcode)
                )
                activity.barcodeEntity.type == BarcodeType.TEXT -> activity.inflateBinding(
                    R.layout.qr_result_text,
                    scanTextFrame, ContentTextBinder(barcode)
                )
                barcode.url != null -> activity.inflateBinding(
                    R.layout.qr_result_url,
                    scanTextFrame, ContentLabelBinder(barcode)
                )
                barcode.wifi != null -> activity.inflateBinding(
                    R.layout.qr_result_wifi,
                    scanTextFrame, DetailsBinder(barcode)
                )
                else -> activity.inflateBinding(
                    R.layout.qr_result_basic,
                    scanTextFrame, SetTitleTextBinder(barcode)
                )
            }

            // Clears any earlier children so the frame holds exactly one result view.
            scanTextFrame.removeAllViews()
            scanTextFrame.addView(view)

            // The order differs from the view selection above: contact is checked before event,
            // and sms before phone. With no typed field, non-empty contents fall back to a web
            // search, and empty contents give no action.
            val action = when {
                barcode.contact != null -> ResultAction(
                    iconRes = R.drawable.ic_outline_contacts_24,
                    labelRes = R.string.scanner_action_add_to_contacts,
                    action = ContactInsertIntent(barcode)
                )
                barcode.email != null -> ResultAction(
                    iconRes = R.drawable.ic_outline_email_24,
                    labelRes = R.string.scanner_action_compose_new_email,
                    action = EmailIntent(barcode)
                )
                barcode.event != null -> ResultAction(
                    iconRes = R.drawable.ic_outline_calendar_view_day_24,
                    labelRes = R.string.scanner_action_add_to_calendar,
                    action = CalendarEventIntent(barcode)
                )
                barcode.geo != null -> ResultAction(
                    iconRes = R.drawable.ic_baseline_map_24,
                    labelRes = R.string.scanner_action_open_in_maps,
                    action = MapIntent(barcode)
                )
                barcode.sms != null -> ResultAction(
                    iconRes = R.drawable.ic_outline_message_24,
                    labelRes = R.string.scanner_action_send_sms_message,
                    action = SendSmsAction(barcode)
                )
                barcode.phone != null -> ResultAction(
                    iconRes = R.drawable.ic_outline_phone_24,
                    labelRes = R.string.scanner_action_make_phone_call,
                    action = DialPhoneAction(barcode)
                )
                barcode.url != null -> ResultAction(
                    iconRes = R.drawable.ic_baseline_open_in_new_24,
                    labelRes = R.string.scanner_action_open_in_browser,
                    action = OpenUrlAction(barcode)
                )
                barcode.wifi != null -> ResultAction(
                    iconRes = R.drawable.ic_baseline_perm_scan_wifi_24,
                    labelRes = R.string.scanner_action_connect_to_network,
                    action = OpenDetailAction(barcode)
                )
                barcode.contents.isNotEmpty() -> ResultAction(
                    iconRes = R.drawable.ic_baseline_search_24,
                    labelRes = R.string.scanner_action_search_the_web,
                    action = WebSearchAction(barcode)
                )
                else -> null
            }

            // The button is only configured and made visible when an action exists. With no action
            // it keeps whatever visibility the layout gives it.
            if (action != null) {
                val actionView = activity.findViewById<MaterialButton>(R.id.scan_result_action_view)
                actionView?.let {
                    it.visibility = View.VISIBLE
                    it.setText(action.labelRes)
                    it.setIconResource(action.iconRes)
                    // The action receives the activity it should run against.
                    it.setOnClickListener { action.action(activity) }
                }
            }
        }
    }
}
