/*
 * Callback contract for code that fills a view holder carrying a typed data binding.
 */
package ui.items;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ui.holder.ItemViewHolder;

public interface BindingConsumer<T extends ViewDataBinding> {

    void bindHolder(@NonNull ItemViewHolder<T> holder);

}
