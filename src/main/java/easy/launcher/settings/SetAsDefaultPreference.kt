/*
 * Draws a preference row in theme colors. On each bind it paints the row background with the theme
 * background color. It then walks the row's views recursively, setting each TextView's text color
 * and tinting each ImageView's drawable with colorOnPrimary.
 */
package easy.launcher.settings

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.ralvolia.core.utilities.R
import app.activity2.ThemeColors

@Keep
class SetAsDefaultPreference(context: Context, attrs: AttributeSet?) :
    Preference(context, attrs) {

    /**
     * Nested ViewGroups are walked depth-first; views that are neither TextView, ImageView nor
     * ViewGroup keep their colors.
     */
    private fun setColors(viewGroup: ViewGroup) {
        viewGroup.children
            .forEach { child ->
                when (child) {
                    is TextView -> {
                        child.setTextColor(ThemeColors.resolveColor(context, R.attr.colorOnPrimary))
                    }
                    is ImageView -> {
                        // An ImageView with no drawable is left as it is.
                        child.drawable?.let { drawable ->
                            DrawableCompat.setTint(drawable, ThemeColors.resolveColor(context, R.attr.colorOnPrimary))
                            child.setImageDrawable(drawable)
                        }
                    }
                    is ViewGroup -> setColors(child)
                }
            }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // The background is set again on every bind, so recycled views also get the theme color.
        holder.itemView.setBackgroundColor(ThemeColors.getBackgroundColor(context))

        (holder.itemView as? ViewGroup)
            ?.let { viewGroup ->

                setColors(viewGroup)
            }
    }

}
