package model

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import easy.launcher.qrscanner.R

/** Epoxy model of a group title in the QR create list (ScannerCreateController). */
class HeaderModel : EpoxyModel<TextView>() {

    private var title: String? = null

    fun title(title: String?): HeaderModel = apply {
        onMutation()
        this.title = title
    }

    override fun getDefaultLayout(): Int = R.layout.qr_item_header

    override fun bind(view: TextView) {
        view.text = title
    }
}
