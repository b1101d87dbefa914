/*
 * Builds Barcode objects from raw payload text and a format name, and checks the type and typed
 * fields they parse into. It then runs result actions against an activity and reads the intents
 * they start. One case first encodes a payload with ZXing, draws it into a bitmap and decodes it
 * with ScannerView.
 */
package app.share.model

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.barcode.BarcodeType
import app.scanner.result.DialPhoneAction
import app.scanner.result.MapIntent
import app.scanner.result.OpenUrlAction
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import easy.launcher.qrscanner.view.ScannerView
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A scanned code is decoded, parsed into its result type, and its action opens the right screen. */
@RunWith(AndroidJUnit4::class)
class ScannedResultTest {

    @Test
    fun codeImageIsDecodedIntoItsResultType() {
        val matrix = QRCodeWriter().encode("WIFI:S:Home;T:WPA;P:secret;;", BarcodeFormat.QR_CODE, 200, 200)
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 200) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)

        val decoded = ScannerView.decodeBitmap(bitmap)
        val barcode = Barcode(decoded.text, decoded.barcodeFormat.name)

        assertEquals(BarcodeType.WIFI, barcode.type)
        // The T:WPA field parses to encryption type 2, the same number the created Wi-Fi code
        // reads back as.
        assertEquals(Barcode.Wifi(2, "Home", "secret"), barcode.wifi)
    }

    @Test
    fun eachPayloadFormatGivesItsType() {
        assertEquals(BarcodeType.PHONE, Barcode("tel:+15550100", "QR_CODE").type)
        assertEquals(Barcode.Sms("+15550100", "at 10:30"), Barcode("SMSTO:+15550100:at 10:30", "QR_CODE").sms)
        assertEquals(Barcode.GeoPoint(1.5, 2.5), Barcode("geo:1.5,2.5", "QR_CODE").geo)
        val email = Barcode("MAILTO:a@b.c?subject=Hi&body=x%20y", "QR_CODE")
        assertEquals(BarcodeType.EMAIL, email.type)
        // The body's %20 is URL-decoded to a space.
        assertEquals("x y", email.email!!.body)
        assertEquals("https://a.b", Barcode("MEBKM:TITLE:A;URL:https://a.b;;", "QR_CODE").url!!.url)
        assertEquals("Doe", Barcode("MECARD:N:Doe,John;TEL:5550100;;", "QR_CODE").contact!!.family)
        val vcard = Barcode("BEGIN:VCARD\nVERSION:3.0\nN:Doe;John\nFN:John Doe\nTEL;TYPE=cell:5550100\nEND:VCARD", "QR_CODE")
        assertEquals(BarcodeType.CONTACT_INFO, vcard.type)
        // TYPE=cell maps to phone type 2.
        assertEquals(Barcode.Phone(2, "5550100"), vcard.contact!!.phones.single())
        // the event's times are UTC, whatever the device's zone
        val zone = TimeZone.getDefault()
        // The default zone is switched only around the parse and restored in finally, so a failure
        // cannot leave later tests in the wrong zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val event = try {
            Barcode("BEGIN:VEVENT\nSUMMARY:Demo\nDTSTART:20260102T030405Z\nDTEND:20260102T040405Z\nEND:VEVENT", "QR_CODE")
        } finally {
            TimeZone.setDefault(zone)
        }
        assertEquals("Demo", event.event!!.summary)
        // This is the DTSTART value read as UTC, in milliseconds; reading it in the New York
        // default zone would shift it by that zone's offset.
        assertEquals(1767323045000L, event.event!!.start)
        // Plain text with no recognised prefix parses as UNKNOWN.
        assertEquals(BarcodeType.UNKNOWN, Barcode("just words", "QR_CODE").type)
    }

    @Test
    fun payloadsWithoutTheirOptionalPartsStillParse() {
        // Each payload here drops a trailing part: MAILTO has no query and SMSTO has no message
        // (parsed as an empty string). A geo with one coordinate gives UNKNOWN, and Wi-Fi and
        // MEBKM end with a single semicolon.
        assertEquals("a@b.c", Barcode("MAILTO:a@b.c", "QR_CODE").email!!.address)
        assertEquals(Barcode.Sms("+15550100", ""), Barcode("SMSTO:+15550100", "QR_CODE").sms)
        assertEquals(BarcodeType.UNKNOWN, Barcode("geo:1.5", "QR_CODE").type)
        assertEquals(Barcode.Wifi(2, "Home", "secret"), Barcode("WIFI:S:Home;T:WPA;P:secret;", "QR_CODE").wifi)
        assertEquals("https://a.b", Barcode("MEBKM:TITLE:A;URL:https://a.b;", "QR_CODE").url!!.url)
    }

    @Test
    fun actionsOpenDialerAndMap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        DialPhoneAction(Barcode("tel:+15550100", "QR_CODE")).invoke(activity)
        // nextStartedActivity removes the intent it returns, so each check reads the intent
        // started by the action just above it.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+15550100", dial.dataString)

        MapIntent(Barcode("geo:1.5,2.5", "QR_CODE")).invoke(activity)
        assertEquals("geo:1.5,2.5", shadowOf(activity).nextStartedActivity.dataString)

        // a link's path and query keep their case
        OpenUrlAction(Barcode("https://example.com/AbC?t=XyZ", "QR_CODE")).invoke(activity)
        assertEquals("https://example.com/AbC?t=XyZ", shadowOf(activity).nextStartedActivity.dataString)
    }
}
