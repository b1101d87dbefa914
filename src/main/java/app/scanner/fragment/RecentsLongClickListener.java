/*
 * Long-press listener bound to one recent barcode entry, which forwards the listener, the entry
 * and the view to ScannerRecentsController.onEntityLongClicked.
 */
package app.scanner.fragment;

import android.view.View;

import app.barcode.BarcodeEntity;

import easy.launcher.qrscanner.fragment.main.ScannerRecentsController;

public final class RecentsLongClickListener implements View.OnLongClickListener {

    public final RecentsItemListener listener;
    public final BarcodeEntity item;
    public RecentsLongClickListener(RecentsItemListener listener, BarcodeEntity item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The view system treats a true result as the long press being consumed.
        return ScannerRecentsController.onEntityLongClicked(listener, item, view);
    }
}
