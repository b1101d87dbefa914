package themes

import android.content.Context
import app.theme.getThemeColorB

/** The colour of the home screen's foreground (clock, widget cards, page indicator). */
val Context.themeColor: Int
    get() = getThemeColorB()
