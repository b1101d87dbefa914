/*
 * A font-scale ListPreference whose dialog draws each option at the text size it would produce.
 * onClick pairs parsed scale values with their labels from two string arrays and hands them,
 * together with the current selection, to FontScaleAdapter. The adapter inflates Material
 * single-choice rows and multiplies a base text size by each item's scale.
 */
package easy.launcher.preference

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.preference.ListPreference
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.dialog.DialogCloseListener
import app.dialog.TextScaleClickListener
import easy.launcher.base.R

class TextScaleListPreference(context: Context, attrs: AttributeSet?) : ListPreference(context, attrs) {

    /**
     * items holds (scale, label) pairs, and selectedIndex is the position drawn as checked.
     */
    class FontScaleAdapter(val items: List<Pair<Float, String>>, context: Context?, private val selectedIndex: Int) : BaseAdapter() {

        override fun getCount(): Int = items.size

        override fun getItem(position: Int): Any = items[position]

        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * Zero means the base size has not been captured yet. It is set once from the first row
         * bound, and reused rows do not change it, so scaling never compounds.
         */
        private var textScale: Float = 0f

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

            val item = items[position]

            val view = convertView ?: View.inflate(themedContext, itemLayoutRes, null)

            view.findViewById<CheckedTextView>(android.R.id.text1)?.let {

                // hack, get the default textSize from the view
                if (textScale == 0f) textScale = it.textSize

                // For example, a captured base of 48px and a scale of 1.3 give 62.4px.
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.first * textScale)
                it.text = item.second
                it.setChecked(position == selectedIndex)
            }
            return view
        }

        /**
         * Wrapping the context in the Material3 CheckedTextView style gives the inflated rows that
         * widget's look.
         */
        private val themedContext = ContextThemeWrapper(
            context, com.google.android.material.R.style.Widget_Material3_CheckedTextView
        )

        private val itemLayoutRes: Int = com.google.android.material.R.layout.mtrl_alert_select_dialog_singlechoice
    }

    override fun onClick() {

        // zip stops at the shorter of the two arrays, and toFloat throws if an entry value is not
        // numeric. Reading value right away means the lazy wrapper defers nothing.
        val entryScaleValues = lazy {
            context.resources
                .getStringArray(R.array.font_scale_override_entry_values)
                .map { it.toFloat() }.zip(
                    context.resources
                        .getStringArray(R.array.font_scale_override_entries)
                )
        }
        // The row that is checked is the position of value in entryValues. It is -1 when nothing
        // matches, which leaves every row unchecked.
        val entryIndex = entryValues.indexOf(value)
        val adapter = FontScaleAdapter(entryScaleValues.value, context, entryIndex)

        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setSingleChoiceItems(adapter, entryIndex, TextScaleClickListener(adapter,this))
            .setNegativeButton(android.R.string.cancel, DialogCloseListener())
            .create()
            .show()
    }
}
