/*
 * Checks two QR link builders. The inputs they create for an activity are filled by index.
 * buildLink then either joins them into a URL or, when a required input is empty, returns null and
 * marks that input.
 */
package easy.launcher.qrscanner

import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class LinkBuildersTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own started activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun linkIsBuiltFromEveryInput() {
        val link = SpotifyPlaylistLink()
        val inputs = ArrayList(link.createInputs(activity))
        inputs[0].setText("alice")
        inputs[1].setText("37i9dQZF1DX")

        assertEquals("https://open.spotify.com/user/alice/playlist/37i9dQZF1DX", link.buildLink(activity, inputs))
    }

    @Test
    fun firstEmptyInputIsMarkedRequiredAndNoLinkIsBuilt() {
        val link = WhatsAppMessageLink()
        val inputs = ArrayList(link.createInputs(activity))
        inputs[1].setText("hello")

        assertNull(link.buildLink(activity, inputs))
        assertEquals(activity.getString(R.string.required), inputs[0].getError())
    }
}
