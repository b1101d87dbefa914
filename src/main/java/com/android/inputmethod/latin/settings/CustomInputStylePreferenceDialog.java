/*
 * Edits one custom input style, made of a subtype locale and a keyboard layout set, in a dialog
 * opened for a CustomInputStylePreference. newInstance stores only the preference key, and
 * onCreate resolves the preference from it. onCreateDialog builds a Material dialog, binds the two
 * spinners and adds buttons whose set depends on whether the style is already complete. On the
 * positive button the selected spinner items become a new subtype on the preference, and the
 * preference's proxy is told to save or add it. The negative button, and cancelling an incomplete
 * style, ask the proxy to remove it.
 */
package com.android.inputmethod.latin.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.android.inputmethod.latin.R;
import com.android.inputmethod.latin.utils.AdditionalSubtypeUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Pair;

public class CustomInputStylePreferenceDialog extends PreferenceDialogFragmentCompat {

    private CustomInputStylePreference inputStylePreference;

    private Spinner subtypeLocaleSpinner;
    private Spinner keyboardLayoutSpinner;

    public static CustomInputStylePreferenceDialog newInstance(CustomInputStylePreference preference) {
        CustomInputStylePreferenceDialog dialog = new CustomInputStylePreferenceDialog();
        final Bundle b = BundleKt.bundleOf(new Pair<>(PreferenceDialogFragmentCompat.ARG_KEY, preference.getKey()));
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public void onBindDialogView(@NonNull View view) {
        super.onBindDialogView(view);

        subtypeLocaleSpinner = view.findViewById(R.id.subtype_locale_spinner);
        // Both spinners take their adapters from the preference's proxy, and onClick casts the
        // selected items back to SubtypeLocaleItem and KeyboardLayoutSetItem, so these adapters
        // must hold items of those types.
        subtypeLocaleSpinner.setAdapter(inputStylePreference.mProxy.getSubtypeLocaleAdapter());

        keyboardLayoutSpinner = view.findViewById(R.id.keyboard_layout_set_spinner);
        keyboardLayoutSpinner.setAdapter(inputStylePreference.mProxy.getKeyboardLayoutSetAdapter());

        // set dialog view
        if (!inputStylePreference.isIncomplete()) {
            // A complete style preselects the spinner entries that match its current subtype,
            // while an incomplete (new) one keeps each spinner's initial selection.
            CustomInputStylePreference.SubtypeLocaleItem localeItem =
                    new CustomInputStylePreference.SubtypeLocaleItem(inputStylePreference.mSubtype);
            CustomInputStylePreference.KeyboardLayoutSetItem keyboardLayoutSetItem =
                    new CustomInputStylePreference.KeyboardLayoutSetItem(inputStylePreference.mSubtype);
            CustomInputStylePreference.setSpinnerPosition(subtypeLocaleSpinner, localeItem);
            CustomInputStylePreference.setSpinnerPosition(keyboardLayoutSpinner, keyboardLayoutSetItem);
        }
    }

    @Override
    public void onClick(@NonNull DialogInterface dialog, int which) {
        // BUTTON_POSITIVE = add OR save
        // BUTTON_NEUTRAL  = cancel
        // BUTTON_NEGATIVE = remove

        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Read before setSubtype, so the choice between save and add rests on the state the
            // dialog opened with.
            boolean wasComplete = !inputStylePreference.isIncomplete();

            // get selected items
            CustomInputStylePreference.SubtypeLocaleItem localeItem =
                    (CustomInputStylePreference.SubtypeLocaleItem) subtypeLocaleSpinner.getSelectedItem();
            CustomInputStylePreference.KeyboardLayoutSetItem keyboardLayoutSetItem =
                    (CustomInputStylePreference.KeyboardLayoutSetItem) keyboardLayoutSpinner.getSelectedItem();

            // The new subtype is built only from the two selected items; the previous subtype is
            // replaced, not modified.
            final InputMethodSubtype subtype = AdditionalSubtypeUtils.createAsciiEmojiCapableAdditionalSubtype(
                    localeItem.mLocaleString,
                    keyboardLayoutSetItem.mLayoutName);
            inputStylePreference.setSubtype(subtype);

            if (wasComplete) {
                // save changes
                inputStylePreference.mProxy.onSaveCustomInputStyle(inputStylePreference);
            } else {
                // add item
                inputStylePreference.mProxy.onAddCustomInputStyle(inputStylePreference);
            }
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            // remove item
            inputStylePreference.mProxy.onRemoveCustomInputStyle(inputStylePreference);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPreference finds the preference by the key newInstance put into the arguments; the
        // field must be set here because every later callback dereferences it.
        inputStylePreference = (CustomInputStylePreference) getPreference();
    }

    @Override
    public @NonNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is built by hand with a Material builder, so binding the content view and
        // adding the buttons are invoked here explicitly.
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(inputStylePreference.getTitle());

        final View contentView = onCreateDialogView(requireActivity());
        if (contentView != null) {
            onBindDialogView(contentView);
            builder.setView(contentView);
        }

        onPrepareDialogBuilder(builder);

        return builder.create();
    }

    @Override
    public void onDialogClosed(boolean positiveResult) { }

    @Override
    public void onPrepareDialogBuilder(@NonNull AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);

        if (inputStylePreference.isIncomplete()) {
            // item not added yet: the negative button cancels
            builder.setPositiveButton(R.string.add, this);
            // This button still reaches onClick's BUTTON_NEGATIVE branch, so cancelling a style
            // that was never added removes it.
            builder.setNegativeButton(android.R.string.cancel, this);
        } else {
            builder.setPositiveButton(R.string.save, this);
            builder.setNeutralButton(android.R.string.cancel, this);
            builder.setNegativeButton(R.string.remove, this);
        }
        builder.setCancelable(true);
        // Cancelling without a button, for example with back, removes a style that was never
        // added, while a complete style is kept unchanged.
        builder.setOnCancelListener(dialog -> {
            if (inputStylePreference.isIncomplete()) {
                inputStylePreference.mProxy.onRemoveCustomInputStyle(inputStylePreference);
            }
        });
    }
}
