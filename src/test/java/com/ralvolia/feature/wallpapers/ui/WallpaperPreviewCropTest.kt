/*
 * Both tests write a 1600 by 1200 blue PNG to a temp file, start a preview activity on its file
 * URI with Robolectric, and pump the main looper until the activity's load field becomes null
 * before reading the crop view's rectangle. NATIVE graphics mode makes Robolectric use real native
 * graphics, so the bitmap is actually encoded and decoded. The first test then walks the window's
 * view tree for the set button and looks up the dialog's choices by button text.
 */
package com.ralvolia.feature.wallpapers.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ralvolia.feature.wallpapers.ui.widget.AlphaDisableableButton
import easy.launcher.wallpaper.preview.PhotoPreviewActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testutil.waitFor

/**
 * A downloaded wallpaper opened in the preview: the photo fills the crop view, centred, and the
 * action bar button offers the home screen, the lock screen or both. (Setting it is not run here:
 * Robolectric's WallpaperManager shadow needs SDK 36 classes.) A gallery photo opened in its preview
 * fills the screen the same way.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperPreviewCropTest {

    /**
     * Depth-first: each child is matched before its own children are searched, and the first hit
     * in that order is returned, or null; match runs only on views of the given type.
     */
    private fun <T : View> ViewGroup.find(type: Class<T>, match: (T) -> Boolean = { true }): T? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (type.isInstance(child) && match(type.cast(child)!!)) return type.cast(child)
            if (child is ViewGroup) child.find(type, match)?.let { return it }
        }
        return null
    }

    /**
     * A 4:3 landscape image, so a portrait view must crop its sides; PNG is lossless, so the
     * quality value of 100 has no effect.
     */
    private fun photo(): File = File.createTempFile("wallpaper", ".png").also { photo ->
        Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
    }

    @Test
    fun thePhotoFillsTheCropViewAndTheButtonOffersTheScreens() {
        val photo = photo()
        val activity = Robolectric.buildActivity(
            WallpaperPreviewActivity::class.java,
            Intent().setData(Uri.fromFile(photo))
        ).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for at most 10 seconds; a load that never ends shows up as a failed crop check
        // rather than a hang.
        while (activity.loadRequest != null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // A portrait view shows the full height of the landscape photo, around its middle.
        val crop = activity.binding.cropView.crop
        // Worked case: in a portrait view the photo's 1200 px height fills the view, so the crop
        // spans 0 to 1200 vertically and is centred at 1600 / 2 = 800 horizontally. Its width
        // depends on the view's shape, so it is not checked; 0.5 allows sub-pixel rounding.
        assertEquals(0f, crop.top, 0.5f)
        assertEquals(1200f, crop.bottom, 0.5f)
        assertEquals(800f, crop.centerX(), 0.5f)

        // The first AlphaDisableableButton found in the window's view tree.
        val setButton = (activity.window.decorView as ViewGroup).find(AlphaDisableableButton::class.java)!!
        assertTrue(setButton.isEnabled)
        setButton.performClick()
        // The click's dialog is shown only after the looper runs, so getLatestDialog would miss it
        // without this.
        shadowOf(Looper.getMainLooper()).idle()
        val dialogView = ShadowDialog.getLatestDialog().window!!.decorView as ViewGroup
        for (choice in listOf("Home screen", "Lock screen", "Home and lock screens")) {
            // The label is the assertion message, so a failure names the missing choice.
            assertNotNull(choice, dialogView.find(Button::class.java) { it.text == choice })
        }
    }

    @Test
    fun aGalleryPhotoFillsThePhotoPreview() {
        val activity = Robolectric.buildActivity(PhotoPreviewActivity::class.java, Intent().setData(Uri.fromFile(photo()))).setup().get()
        waitFor { activity.pendingRequest == null }

        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Comparing pairs checks width and height in one assertion: the crop view takes the whole
        // content area.
        assertEquals(content.width to content.height, activity.binding.cropView.width to activity.binding.cropView.height)
        // 1200 is the photo's full height, kept whole as in the crop test above.
        assertEquals(1200f, activity.binding.cropView.crop.height(), 0.5f)
    }
}
