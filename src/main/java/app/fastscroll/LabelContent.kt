/*
 * Label content is either a text string or a drawable resource id.
 */
package app.fastscroll

import androidx.annotation.DrawableRes

internal sealed class LabelContent {
    data class Text(val text: String) : LabelContent()
    data class Icon(@DrawableRes val iconRes: Int) : LabelContent()
}
