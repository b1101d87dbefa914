/*
 * Builds the page in a bare Activity with Wi-Fi and camera turned on and a saved tile order in the
 * settings. It then drains Epoxy's background looper, where the models are built, and next the
 * main looper, which hands them to the adapter. Last, it reads the tile keys in order.
 */
package easy.launcher.workspace

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.cards.QuickSettingTileModel
import app.settings.getLauncherPrefs
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import easy.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The +1 page's tiles. */
@RunWith(AndroidJUnit4::class)
class PositiveOneTest {
    private val home = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun savedTileOrderComesFirstAndTilesTheDeviceCannotUseAreLeftOut() {
        listOf(PackageManager.FEATURE_WIFI, PackageManager.FEATURE_CAMERA_ANY)
            .forEach { shadowOf(home.packageManager).setSystemFeature(it, true) }
        // The empty entry and "gone" name no tile, so neither appears.
        home.getLauncherPrefs().putString("quick_setting_tiles", "wifi,,gone,camera")

        val page = PositiveOne(home, null)
        shadowOf(EpoxyAsyncUtil.getAsyncBackgroundHandler().looper).idle()
        shadowOf(Looper.getMainLooper()).idle()

        val models = (page.findViewById<EpoxyRecyclerView>(R.id.recycler_view).adapter as EpoxyControllerAdapter).copyOfModels
        val keys = models.filterIsInstance<QuickSettingTileModel>().map { it.quickSetting!!.key }
        // Wi-Fi and camera come first, in their saved order, followed by the remaining tiles.
        assertEquals(
            listOf("wifi", "camera", "magnify", "qrcode", "device_info", "brightness", "volume", "font_size", "airplane"),
            keys
        )
    }
}
