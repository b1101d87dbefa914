/*
 * Turns a list of barcode type groups into Epoxy models: one header per group, then one clickable
 * row per option, with each click forwarded to the listener passed alongside the data.
 */
package easy.launcher.qrscanner.fragment.main

import android.view.View
import com.airbnb.epoxy.Typed2EpoxyController
import model.HeaderModel
import model.OptionModel
import app.scanner.fragment.BarcodeOptionListener
import app.scanner.fragment.BarcodeTypeGroup

class ScannerCreateController : Typed2EpoxyController<List<BarcodeTypeGroup>, BarcodeOptionListener>() {

    /**
     * Null groups build nothing, and clicks are dropped while the listener is null.
     */
    public override fun buildModels(groups: List<BarcodeTypeGroup>?, listener: BarcodeOptionListener?) {
        groups?.forEach { group ->
            val headerModel = HeaderModel()
            headerModel.id(group.title)
            headerModel.title(group.title)
            add(headerModel)
            group.options.forEach { option ->
                val optionModel = OptionModel()
                // The "type_" prefix keeps option ids apart from header ids, which are the bare
                // group titles.
                optionModel.id("type_${option.type.name}")
                optionModel.option(option)
                optionModel.onClickListener(View.OnClickListener { view ->
                    listener?.onOptionClicked(view, option)
                })
                add(optionModel)
            }
        }
    }
}
