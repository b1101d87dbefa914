/*
 * Edits an integer setting with a seek bar that moves in fixed steps between a minimum and maximum
 * taken from a SeekBarDialogPreference. onCreate copies the bounds and turns them into a step
 * count. onBindDialogView maps the stored value onto a bar position and shows the value text as
 * the bar moves, and onClick maps the position back to a value. Reading, writing, defaults and
 * display text all go through the preference's value proxy; the buttons save, restore the default,
 * or cancel.
 */
package com.android.inputmethod.latin.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.android.inputmethod.latin.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Pair;

public class SeekBarPreferenceDialog extends PreferenceDialogFragmentCompat {

    private SeekBarDialogPreference seekBarPreference;

    private int maxValue;
    private int minValue;
    private int stepValue;
    private int steps;

    private SeekBar seekBar;

    public static SeekBarPreferenceDialog newInstance(SeekBarDialogPreference preference) {
        SeekBarPreferenceDialog dialog = new SeekBarPreferenceDialog();
        final Bundle b = BundleKt.bundleOf(new Pair<>(PreferenceDialogFragmentCompat.ARG_KEY, preference.getKey()));
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public void onBindDialogView(@NonNull View view) {
        super.onBindDialogView(view);

        // setup ui components
        final TextView textView = view.findViewById(R.id.seek_bar_dialog_value);

        seekBar = view.findViewById(R.id.seek_bar_dialog_bar);
        // The bar runs from 0 to steps, and each unit stands for one stepValue.
        seekBar.setMax(steps);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
                // Position p shows the text for minValue + p * stepValue; for example min 0, step
                // 5 and p 7 show the text for 35.
                textView.setText(
                        seekBarPreference.mValueProxy.getValueText(minValue + progress * stepValue)
                );
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // nothing here
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // nothing here
            }
        });

        final int currentValue = seekBarPreference.mValueProxy.readValue(seekBarPreference.getKey());
        // Integer division rounds toward zero, so with min 0 and step 5 a stored 37 gives progress
        // 7, shown as 35; positions outside 0..steps are clamped by the seek bar.
        int progress = (currentValue - minValue) / stepValue;
        seekBar.setProgress(progress);
    }

    @Override
    public void onClick(@NonNull DialogInterface dialog, int which) {
        // BUTTON_POSITIVE = save
        // BUTTON_NEUTRAL  = set default
        // BUTTON_NEGATIVE = cancel

        if (which == DialogInterface.BUTTON_POSITIVE) {
            // save
            final int value = minValue + seekBar.getProgress() * stepValue;
            // Updates the row's summary and persists the chosen value under the preference key.
            seekBarPreference.setSummary(seekBarPreference.mValueProxy.getValueText(value));
            seekBarPreference.mValueProxy.writeValue(value, seekBarPreference.getKey());
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            // cancel
            // do nothing
        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            // default
            final int value = seekBarPreference.mValueProxy.readDefaultValue(seekBarPreference.getKey());
            // The default comes from the proxy rather than the seek bar and is written
            // immediately, just like a save.
            seekBarPreference.setSummary(seekBarPreference.mValueProxy.getValueText(value));
            seekBarPreference.mValueProxy.writeValue(value, seekBarPreference.getKey());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seekBarPreference = (SeekBarDialogPreference) getPreference();

        // setup values
        maxValue = seekBarPreference.mMaxValue;
        minValue = seekBarPreference.mMinValue;
        // A zero or negative step falls back to 1, so the divisions here and in onBindDialogView
        // never divide by zero.
        stepValue = seekBarPreference.mStepValue > 0 ?
                seekBarPreference.mStepValue : 1;
        // For example min 10, max 100 and step 20 give 90 / 20 = 4 steps, so the bar's end maps to
        // 90 and 100 cannot be picked.
        steps = (maxValue - minValue) / stepValue;
    }

    @Override
    public @NonNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is built by hand with a Material builder, so binding and button setup are
        // invoked here explicitly.
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(seekBarPreference.getTitle());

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

        // All three buttons route to onClick, which tells them apart by their button code.
        builder.setPositiveButton(android.R.string.ok, this);
        builder.setNeutralButton(R.string.button_default, this);
        builder.setNegativeButton(android.R.string.cancel, this);
    }
}
