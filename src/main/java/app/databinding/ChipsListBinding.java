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

/**
 * Base for the bottom-sheet layout that WeatherMapBinding includes in its slot 3. The view
 * references are fixed at construction, and only the adapter is a bindable variable.
 */
public abstract class ChipsListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageButton;
    @NonNull
    public final ChipGroup recyclerView;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final ImageView recyclerView3;
    @NonNull
    public final SeekBar seekBar;
    @Bindable
    public RecyclerView.Adapter mAdapter;
    
    public ChipsListBinding(final Object o, final View view, final ImageView imageButton, final ChipGroup recyclerView, final RecyclerView recyclerView2, final ImageView recyclerView3, final SeekBar seekBar) {
        super(o, view, 0);
        this.imageButton = imageButton;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.seekBar = seekBar;
    }
    
    /**
     * Implementations receive the adapter for mAdapter. Null is permitted.
     */
    public abstract void setAdapter(@Nullable final RecyclerView.Adapter p0);
}
