/*
 * Callback for a tap on a barcode type option, receiving the tapped view and option.
 */
package app.scanner.fragment;

import android.view.View;

public interface BarcodeOptionListener {
    void onOptionClicked(View caller, BarcodeTypeOption preset);
}
