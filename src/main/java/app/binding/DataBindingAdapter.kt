/*
 * Drives a RecyclerView from data-binding layouts: each item's layoutId is both its view type and
 * the layout inflated for it, and every created binding gets the rebind callback. When a binding's
 * observed data changes, the callback cancels the immediate rebind and calls notifyItemChanged
 * with a marker payload, so the refresh runs through the adapter's own bind pass. A bind whose
 * payloads are all that marker only flushes pending bindings. Any other bind fetches the item and
 * sets its variables. recyclerView is set between the attach and detach callbacks.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ui.items.BindingConsumer
import ui.holder.ItemViewHolder

/**
 * Generic adapter for binding object with individual layout.
 */
abstract class DataBindingAdapter<T : ViewDataBinding> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Identity marker payload; onBindViewHolder compares it with !==, so only this exact
         * object counts as an unchanged-data rebind.
         */
        val UNCHANGED_PAYLOAD: Any = Any()
    }

    var recyclerView: RecyclerView? = null

    /**
     * Returning false from onPreBind cancels the data-binding rebind in favour of the adapter
     * notification. It returns true, letting the rebind run at once, while layout is being
     * computed, when the view has no adapter position, or when no RecyclerView is attached.
     */
    val rebindCallback = object : OnRebindCallback<ViewDataBinding>() {
        override fun onPreBind(binding: ViewDataBinding): Boolean {
            recyclerView?.also {
                if (it.isComputingLayout) {
                    return true
                }
                val childAdapterPosition = it.getChildAdapterPosition(binding.root)
                if (childAdapterPosition == RecyclerView.NO_POSITION) {
                    return true
                }
                notifyItemChanged(childAdapterPosition, UNCHANGED_PAYLOAD)
                return false
            }
            return true
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        onBindViewHolder(holder as ItemViewHolder<T>, position, emptyList())
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        @Suppress("UNCHECKED_CAST")
        onBindViewHolder(holder as ItemViewHolder<T>, position, payloads as List<Any>)
    }

    fun onBindViewHolder(holder: ItemViewHolder<T>, position: Int, payloads: List<Any>) {
        with(holder) {
            // Empty payloads, meaning a full bind, or any payload other than the marker fall
            // through to a full rebind of the item.
            if (payloads.isNotEmpty() && !payloads.any { it !== UNCHANGED_PAYLOAD }) {
                binding.executePendingBindings()
                return
            }

            // Every concrete subclass must be a ListBindingAdapter, or this cast throws
            // ClassCastException.
            val adapter = this@DataBindingAdapter as ListBindingAdapter<*>
            val item = adapter.getItem(position)

            // pass the item, its position and the listener to the binding
            binding.setVariable(12, item)
            binding.setVariable(13, position)
            adapter.listener?.let { binding.setVariable(11, it) }

            if (item is BindingConsumer<*>) {
                @Suppress("UNCHECKED_CAST")
                (item as BindingConsumer<T>).bindHolder(holder)
            }
            binding.executePendingBindings()
        }
    }

    final override fun getItemViewType(position: Int): Int {
        val model = (this as ListBindingAdapter<*>).getItem(position)
        check(model != null) { "unknown item type $model" }
        return model.layoutId
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder<ViewDataBinding>(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            )
        ).apply {
            binding.addOnRebindCallback(rebindCallback)
        }
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }
}
