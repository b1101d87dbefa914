/*
 * Covers two ListBindingAdapter paths. Replacing the list must report only the rows that differ,
 * as in-place changes. Binding a row must hand its binding the item, its position and the
 * adapter's callbacks, then let an item that consumes bindings see the holder. A recording binding
 * captures setVariable calls instead of running generated bindings, and a consuming item records
 * which holder it was bound with.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.weather.items.TitleItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import ui.holder.ItemViewHolder
import ui.items.BindingConsumer
import ui.items.LayoutItem

@RunWith(AndroidJUnit4::class)
class ListBindingAdapterTest {

    /** Records what the adapter hands to a row's binding. */
    private class RecordingBinding(root: View) : ViewDataBinding(null, root, 0) {
        val variables = mutableMapOf<Int, Any?>()
        /**
         * Stores every variable by id and reports it as accepted, so the test can read back
         * exactly what the adapter passed.
         */
        override fun setVariable(variableId: Int, value: Any?): Boolean = true.also { variables[variableId] = value }
        override fun executeBindings() {}
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
        override fun invalidateAll() {}
        override fun hasPendingBindings() = false
    }

    private class ConsumingItem : LayoutItem, BindingConsumer<RecordingBinding> {
        var boundWith: ItemViewHolder<RecordingBinding>? = null
        override val layoutId = 1
        override fun bindHolder(holder: ItemViewHolder<RecordingBinding>) { boundWith = holder }
    }

    @Test
    fun updatedItemOfTheSameKindIsReportedAsChangedInPlace() {
        val adapter = ListBindingAdapter<LayoutItem>()
        adapter.updateItems(listOf(TitleItem(1), TitleItem(2)))
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { events += "changed $positionStart" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "removed $positionStart" }
        })

        // Position 0 keeps an equal item, while position 1 swaps TitleItem(2) for TitleItem(3) of
        // the same kind; a diff that treated them as different rows would report a removal and an
        // insertion instead of one change at 1.
        adapter.updateItems(listOf(TitleItem(1), TitleItem(3)))

        assertEquals(listOf("changed 1"), events)
        assertEquals(TitleItem(3).layoutId, adapter.getItemViewType(1))
    }

    @Test
    fun bindingReceivesItemPositionAndCallbacks() {
        val callbacks = object : ItemCallbacks {}
        val item = ConsumingItem()
        val adapter = ListBindingAdapter<LayoutItem>(callbacks).apply { addItems(TitleItem(1), item) }
        val holder = ItemViewHolder(RecordingBinding(FrameLayout(ApplicationProvider.getApplicationContext())))

        adapter.onBindViewHolder(holder, 1)

        // Ids 12, 13 and 11 are checked for the item, the position and the callbacks as they
        // arrived at setVariable.
        assertSame(item, holder.binding.variables[12])
        assertEquals(1, holder.binding.variables[13])
        assertSame(callbacks, holder.binding.variables[11])
        assertSame(holder, item.boundWith)
    }
}
