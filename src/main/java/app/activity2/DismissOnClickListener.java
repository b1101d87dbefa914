/*
 * Dialog button listener that closes the dialog no matter which button was pressed.
 */
package app.activity2;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
