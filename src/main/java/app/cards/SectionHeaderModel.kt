/*
 * Epoxy header for a section. It shows a string resource as the title and, only when a click
 * listener is given, a "view more" control that takes that listener.
 */
package app.cards

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isGone
import app.viewbinding.ItemHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.facebook.R
import com.google.android.material.textview.MaterialTextView

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
abstract class SectionHeaderModel : EpoxyModelWithHolder<SectionHeaderModel.SectionHeaderHolder>() {

    /**
     * Defaults to 0, which names no string, so setText would fail to find a resource. Every header
     * needs a real string id set.
     */
    @StringRes
    @EpoxyAttribute
    @JvmField var titleRes: Int = 0

    @EpoxyAttribute
    @JvmField var clickListener: View.OnClickListener? = null

    override fun bind(holder: SectionHeaderHolder) {
        holder.title.setText(titleRes)
        // isGone sets the view to GONE when there is no listener, so the control takes no space at
        // all rather than being hidden in place.
        holder.viewMore.isGone = clickListener == null
        holder.viewMore.setOnClickListener(clickListener)
    }

    class SectionHeaderHolder : ItemHolder() {
        val title: MaterialTextView by viewById<MaterialTextView>(R.id.title)
        val viewMore: MaterialTextView by viewById<MaterialTextView>(R.id.view_more)
    }

}
