/*
 * Abstract binding for a panel that holds a close button, a chip group, a list, and an opacity
 * icon with a seek bar. WeatherMapBinding uses it as its included bottom-sheet layout. Subclasses
 * apply the bindable mAdapter through setAdapter, and because the constructor passes 0, no
 * observable fields are watched.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipsListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView opacityIcon;
    @NonNull
    public final SeekBar opacitySeekBar;
    @Bindable
    public RecyclerView.Adapter mAdapter;
    
    public ChipsListBinding(final Object o, final View view, final ImageView closeButton, final ChipGroup chipGroup, final RecyclerView recyclerView, final ImageView opacityIcon, final SeekBar opacitySeekBar) {
        super(o, view, 0);
        this.closeButton = closeButton;
        this.chipGroup = chipGroup;
        this.recyclerView = recyclerView;
        this.opacityIcon = opacityIcon;
        this.opacitySeekBar = opacitySeekBar;
    }
    
    public abstract void setAdapter(@Nullable final RecyclerView.Adapter p0);
}
