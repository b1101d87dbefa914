/*
 * Shows a ListPreference as a single-choice Material dialog where tapping an entry stores it at
 * once and closes the dialog, with only a cancel button besides the list. newInstance passes the
 * preference key, onCreate resolves the preference, and onCreateDialog builds the list from its
 * entries.
 */
package com.android.inputmethod.latin.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Arrays;

import kotlin.Pair;

public class CustomListPreferenceDialog extends PreferenceDialogFragmentCompat {
    private ListPreference listPreference;

    public static void onListItemClick(CustomListPreferenceDialog dialog, DialogInterface di, int which) {
        dialog.selectItem(di, which);
    }

    public static void dismissDialog(DialogInterface di, int which) {
        closeDialog(di, which);
    }

    private void selectItem(DialogInterface di, int which) {
        // setValueIndex stores the entry value at the same index, so entries and entry values must
        // be in matching order.
        listPreference.setValueIndex(which);
        di.dismiss();
    }

    private static void closeDialog(DialogInterface di, int which) {
        di.dismiss();
    }

    public static CustomListPreferenceDialog newInstance(ListPreference preference) {
        CustomListPreferenceDialog dialog = new CustomListPreferenceDialog();
        final Bundle b = BundleKt.bundleOf(new Pair<>(PreferenceDialogFragmentCompat.ARG_KEY, preference.getKey()));
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listPreference = (ListPreference) getPreference();
    }

    @Override
    public @NonNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Position of the stored value among the entry values; for example values [a, b, c] with
        // value b give 1, while a null or absent value gives -1, which leaves no item checked.
        int preselectIndex = Arrays.asList(listPreference.getEntryValues()).indexOf(listPreference.getValue());

        return new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(listPreference.getTitle())
                .setSingleChoiceItems(listPreference.getEntries(),
                        preselectIndex,
                        (di, which) -> onListItemClick(this, di, which)
                )
                .setNeutralButton(android.R.string.cancel, CustomListPreferenceDialog::dismissDialog)
                .create();
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
    }
}
