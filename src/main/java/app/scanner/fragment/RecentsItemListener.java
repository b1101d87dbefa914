/*
 * Receives taps and long presses on a recent barcode entry, together with the view that was
 * touched.
 */
package app.scanner.fragment;

import android.view.View;

import app.barcode.BarcodeEntity;

public interface RecentsItemListener {
    void onItemClick(View view, BarcodeEntity item);

    void onItemLongClick(View view, BarcodeEntity item);
}
