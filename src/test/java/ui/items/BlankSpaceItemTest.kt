/*
 * Inflates the layout that BlankSpaceItem names in a plain activity and checks it is a Space 16 dp
 * tall, and that the activity's theme resolves a Material colour attribute.
 */
package ui.items

import android.app.Activity
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Space
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class BlankSpaceItemTest {

    @Test
    fun layoutIdNamedByNumberInflatesUnderTheManifestTheme() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A FrameLayout parent with attachToRoot false turns the layout's own height into layout
        // params without adding the view to that parent.
        val view = LayoutInflater.from(activity).inflate(BlankSpaceItem().layoutId, FrameLayout(activity), false)

        assertTrue(view is Space)
        // Dp become pixels by the display density: at density 2, 16 dp is 32 px, the height the
        // Space must have.
        val sixteenDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, activity.resources.displayMetrics)
        assertEquals(sixteenDp.toInt(), view.layoutParams.height)
        // resolveAttribute answers true only when the theme defines the attribute, so this fails
        // under a theme without Material attributes.
        assertTrue(activity.theme.resolveAttribute(MaterialR.attr.colorPrimaryContainer, TypedValue(), true))
    }
}
