/*
 * Builds and immediately shows a Material alert dialog with the given title and message and a
 * single OK button that only dismisses it.
 */
package app.activity2;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class AlertDialogs {

    public static final void show(FragmentActivity activity, String title, String message) {
        new MaterialAlertDialogBuilder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, new DismissOnClickListener()).create().show();
    }
}
