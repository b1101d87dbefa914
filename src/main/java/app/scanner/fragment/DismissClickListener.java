/*
 * Dialog button listener that only dismisses its dialog, whichever button was pressed.
 */
package app.scanner.fragment;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultTab = ScannerRecentsFragment.DEFAULT_TAB;
        dialog.dismiss();
    }
}
