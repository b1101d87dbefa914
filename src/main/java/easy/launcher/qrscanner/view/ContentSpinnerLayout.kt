/*
 * Labelled spinner filled from a string-array resource given as android:entries, with the first
 * entry selected. SpinnerAdapter shows each string through two layouts, one for the closed spinner
 * and one for the drop-down, and recycles views by keeping a holder in each view's tag.
 */
package easy.launcher.qrscanner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.LayoutRes
import easy.launcher.qrscanner.R

class ContentSpinnerLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val spinner: Spinner

    init {
        orientation = VERTICAL

        View.inflate(context, R.layout.qr_content_spinner, this)

        val label: TextView = findViewById(R.id.label)
        spinner = findViewById(R.id.spinner)

        context.obtainStyledAttributes(attrs, R.styleable.ContentSpinnerLayout).apply {
            label.text = getString(R.styleable.ContentSpinnerLayout_label)

            if (hasValue(R.styleable.ContentSpinnerLayout_android_entries)) {
                // getResourceId returns the fallback 0 when the value is not a resource reference,
                // so the adapter is set only for a real array.
                val id = getResourceId(R.styleable.ContentSpinnerLayout_android_entries, 0)
                if (id != 0) {
                    spinner.adapter =
                        SpinnerAdapter(context, context.resources.getStringArray(id).toList())
                    spinner.setSelection(0)
                }
            }
            recycle()
        }
    }

    fun getSelection(): String = spinner.selectedItem.toString()

    var error: String? = null
        set(value) {
            findViewById<EditText>(R.id.input).error = value
            field = value
        }

    class SpinnerAdapter(
        private val context: Context,
        private val items: List<String>
    ) : BaseAdapter() {

        override fun getCount(): Int = items.size

        override fun getItem(position: Int): Any = items[position]

        /**
         * Ids are positions, e.g. the third entry has id 2.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
            getOrCreateViewHolder(R.layout.qr_content_spinner_item, position, convertView, parent).root

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View =
            getOrCreateViewHolder(R.layout.qr_content_spinner_dropdown_item, position, convertView, parent).root

        /**
         * A recycled view's holder comes from its tag; otherwise the layout is inflated against
         * the parent without attaching, and the holder's constructor stores itself in the tag. The
         * text is rebound on every call, since a reused view still shows an older item.
         */
        fun getOrCreateViewHolder(@LayoutRes res: Int, position: Int, convertView: View?, parent: ViewGroup?): SpinnerViewHolder {
            val holder = (convertView?.tag as? SpinnerViewHolder)
                ?: SpinnerViewHolder(LayoutInflater.from(context).inflate(res, parent, false))
            holder.text.text = items[position]
            return holder
        }

        class SpinnerViewHolder(val root: View) {

            val text: TextView

            init {
                text = root.findViewById(R.id.text)
                root.tag = this
            }
        }
    }
}
