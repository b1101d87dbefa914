/*
 * Builds the recents list for Epoxy from a map of period label to entities: each entry yields a
 * header titled by its key, then one row per entity, in the map's iteration order. Taps and long
 * taps on a row go to the listener supplied with the data.
 */
package easy.launcher.qrscanner.fragment.main

import android.view.View
import app.barcode.BarcodeEntity
import com.airbnb.epoxy.Typed2EpoxyController
import model.EntityModel
import model.HeaderModel
import app.scanner.fragment.RecentsItemListener

class ScannerRecentsController : Typed2EpoxyController<Map<String, List<BarcodeEntity>>, RecentsItemListener>() {

    public override fun buildModels(data: Map<String, List<BarcodeEntity>>?, listener: RecentsItemListener?) {
        data?.forEach { (period, entities) ->
            val headerModel = HeaderModel()
            headerModel.id(period)
            headerModel.title(period)
            add(headerModel)
            entities.forEach { entity ->
                val entityModel = EntityModel()
                // The id joins source and row id, e.g. source "a" with rowId 7 gives "entity_a_7",
                // so equal row ids from different sources stay distinct.
                entityModel.id("entity_${entity.source}_${entity.rowId}")
                entityModel.entity(entity)
                entityModel.onClickListener(View.OnClickListener { view ->
                    listener?.onItemClick(view, entity)
                })
                // the long click counts as handled whenever a listener is set
                entityModel.onLongClickListener(View.OnLongClickListener { view ->
                    if (listener != null) {
                        listener.onItemLongClick(view, entity)
                        true
                    } else {
                        false
                    }
                })
                add(entityModel)
            }
        }
    }
}
