/*
 * Binding list adapter of Section items, each holding a name, an availability flag and a pixel
 * width. Callbacks adds onSectionClick to the item callbacks.
 */
package app.selrilix

import android.view.View
import app.binding.ItemCallbacks
import app.binding.ListBindingAdapter
import app.databinding.AvatarBinding
import ui.holder.ItemViewHolder
import easy.launcher.R
import ui.items.BindingConsumer
import ui.items.LayoutItem

class SelriLixAdapter(callbacks: Callbacks) : ListBindingAdapter<SelriLixAdapter.Section>(callbacks) {

    interface Callbacks : ItemCallbacks {
        fun onSectionClick(v: View, section: Section)
    }

    class Section(val name: String, val available: Boolean, val width: Int) : LayoutItem,
        BindingConsumer<AvatarBinding> {
        override val layoutId = R.layout.dialog_all_apps_navigation_item

        override fun bindHolder(holder: ItemViewHolder<AvatarBinding>) {
            // A section named "A" gets the tag all_apps_section_picker_a.
            holder.itemView.tag = "all_apps_section_picker_${name.lowercase()}"
            // The avatar is made square, since both sides take the one width value.
            holder.binding.avatar.layoutParams.apply {
                width = this@Section.width
                height = this@Section.width
            }
        }
    }
}
