package app.quicksettings

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData

/** A quick-setting tile's model: its icon and label, which the tile's binding observes. */
open class QuickSetting(
    @JvmField val iconData: LiveData<Drawable>,
    @JvmField val labelData: LiveData<String>
)
