/*
 * Dismisses the dialog whichever button was clicked; the button id is ignored.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DialogCloseListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
