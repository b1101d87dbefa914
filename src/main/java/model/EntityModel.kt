/*
 * Builds one row of the saved-codes list for Epoxy: the chainable setters store an entity and two
 * listeners, bind writes the entity's content and type label into qr_item_entity and attaches the
 * listeners, and unbind removes them.
 */
package model

import android.view.View
import android.widget.TextView
import app.barcode.BarcodeEntity
import com.airbnb.epoxy.EpoxyModel
import easy.launcher.qrscanner.R

/**
 * Epoxy model of one saved code in the QR history (ScannerRecentsController): its content and type,
 * with click and long-click listeners.
 */
class EntityModel : EpoxyModel<View>() {

    private var entity: BarcodeEntity? = null
    private var onClickListener: View.OnClickListener? = null
    private var onLongClickListener: View.OnLongClickListener? = null

    fun entity(entity: BarcodeEntity): EntityModel = apply {
        // Each setter calls onMutation before writing, so Epoxy can flag a change to a model it
        // already holds.
        onMutation()
        this.entity = entity
    }

    fun onClickListener(listener: View.OnClickListener?): EntityModel = apply {
        onMutation()
        this.onClickListener = listener
    }

    fun onLongClickListener(listener: View.OnLongClickListener?): EntityModel = apply {
        onMutation()
        this.onLongClickListener = listener
    }

    override fun getDefaultLayout(): Int = R.layout.qr_item_entity

    override fun bind(view: View) {
        // Without an entity the row keeps whatever its recycled view showed before.
        val entity = entity ?: return
        view.findViewById<TextView>(R.id.qr_entity_content).text = entity.content
        view.findViewById<TextView>(R.id.qr_entity_type).setText(entity.type.label)
        view.setOnClickListener(onClickListener)
        view.setOnLongClickListener(onLongClickListener)
    }

    /**
     * Clears both listeners so that a recycled view doesn't keep this row's callbacks.
     */
    override fun unbind(view: View) {
        view.setOnClickListener(null)
        view.setOnLongClickListener(null)
    }
}
