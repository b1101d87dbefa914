package model

import android.view.View
import android.widget.TextView
import app.scanner.fragment.BarcodeTypeOption
import com.airbnb.epoxy.EpoxyModel
import easy.launcher.qrscanner.R

/**
 * Epoxy model of one code type in the QR create list (ScannerCreateController): its name, a lock
 * when the type is not unlocked, and the click listener.
 */
class OptionModel : EpoxyModel<View>() {

    private var option: BarcodeTypeOption? = null
    private var onClickListener: View.OnClickListener? = null

    fun option(option: BarcodeTypeOption): OptionModel = apply {
        onMutation()
        this.option = option
    }

    fun onClickListener(listener: View.OnClickListener?): OptionModel = apply {
        onMutation()
        this.onClickListener = listener
    }

    override fun getDefaultLayout(): Int = R.layout.qr_item_option

    override fun bind(view: View) {
        val option = option ?: return
        view.findViewById<TextView>(R.id.qr_option_label).setText(option.type.label)
        view.findViewById<View>(R.id.qr_option_lock).visibility = if (option.unlocked) View.GONE else View.VISIBLE
        view.setOnClickListener(onClickListener)
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }
}
