package app.scanner.result

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The main action button of the result screen: its icon, its label and what a tap does. */
class ResultAction(
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int,
    val action: (Context) -> Unit
)
