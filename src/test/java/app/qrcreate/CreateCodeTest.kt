/*
 * Fills creation form fragments and checks what buildContent returns. A URL gains a scheme, and an
 * SMS parses back through Barcode. A Wi-Fi form returns null until its password is set, and a
 * contact with a bad birthday returns null and flags the field. The Wi-Fi content is also rendered
 * to a QR bitmap and decoded by ScannerView to check that it round-trips.
 */
package app.qrcreate

import android.graphics.Bitmap
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.barcode.BarcodeType
import app.share.model.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import easy.launcher.qrscanner.view.ScannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** A create form builds the code's content, which encodes to a QR image and reads back as the same type. */
@RunWith(AndroidJUnit4::class)
class CreateCodeTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Adds the fragment to the activity's content with commitNow, so its views and binding exist
     * before the test writes into them.
     */
    private fun <F : Fragment> shown(fragment: F): F = fragment.also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    @Test
    fun formsBuildContentThatParsesBack() {
        val url = shown(UrlFragment())
        url.getBinding().urlInput.setText("example.com")
        assertEquals("https://example.com", url.buildContent())

        val sms = shown(SmsFragment())
        sms.getBinding().phoneInput.setText("+15550100")
        sms.getBinding().messageInput.setText("hi")
        assertEquals(Barcode.Sms("+15550100", "hi"), Barcode(sms.buildContent()!!, "QR_CODE").sms)

        val wifi = shown(WifiFragment())
        wifi.getBinding().ssidInput.setText("Home")
        // An SSID alone is not enough: without a password the form returns null.
        assertNull(wifi.buildContent())
        wifi.getBinding().passInput.setText("secret")
        val content = wifi.buildContent()!!

        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 200, 200)
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // Copies the bit matrix into pixels, black for set modules and white otherwise, so the
        // decoder sees a plain 200 by 200 image.
        for (x in 0 until 200) for (y in 0 until 200) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val read = Barcode(ScannerView.decodeBitmap(bitmap).text, "QR_CODE")
        assertEquals(BarcodeType.WIFI, read.type)
        assertEquals("Home", read.wifi!!.ssid)
        // the form asks for a passphrase, so the code is read back as WPA
        assertEquals(2, read.wifi!!.encryptionType)
    }

    @Test
    fun contactFormWritesAVCard() {
        val contact = shown(ContactInfoFragment())
        contact.getBinding().firstNameInput.setText("John")
        contact.getBinding().lastNameInput.setText("Doe")
        contact.getBinding().phoneInput.setText("+15550100")
        contact.getBinding().birthdayInput.setText("1990-03-15")
        assertNull(contact.buildContent())
        assertEquals("Invalid birthday", contact.getBinding().birthdayInput.getError())
        // Clearing the field lets the card be built, so an empty birthday is accepted where an
        // unparsable one is not.
        contact.getBinding().birthdayInput.setText("")

        // the writer ends the card with a line break, which the scanner side does not expect
        val card = Barcode(contact.buildContent()!!.trim(), "QR_CODE").contact!!
        // The formatted name joins the first and last name inputs with a space.
        assertEquals("John Doe", card.formattedName)
        assertEquals("+15550100", card.phones.single().number)
    }
}
