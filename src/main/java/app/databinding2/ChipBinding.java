/*
 * Abstract binding for a layout whose only view is a Chip; it has no bindable inputs.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipBinding extends ViewDataBinding {
    public static final int chipId = 0;

    @NonNull
    public final Chip chip;

    public ChipBinding(Object o, View view, Chip chip) {
        super(o, view, 0);
        this.chip = chip;
    }
}
