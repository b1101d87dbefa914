// Stand-in for AppLovin MAX's MaxRecyclerAdapter (AppLovin SDK, not on Maven Central): wraps the app's list
// adapter and would put ads between its items; the stand-in placer gets no ads, so it shows the app's items as
// they are and passes their changes on.
package com.applovin.mediation.nativeAds.adPlacer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MaxRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter original;
    private final MaxAdPlacer adPlacer;

    public MaxRecyclerAdapter(MaxAdPlacerSettings settings, RecyclerView.Adapter originalAdapter, Activity activity) {
        this.original = originalAdapter;
        this.adPlacer = new MaxAdPlacer(settings, activity);
        super.setHasStableIds(originalAdapter.hasStableIds());
        originalAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) notifyItemMoved(fromPosition + i, toPosition + i);
            }
        });
    }

    public MaxAdPlacer getAdPlacer() {
        return adPlacer;
    }

    public void setListener(MaxAdPlacer.Listener listener) {
        adPlacer.setListener(listener);
    }

    public void loadAds() {
        adPlacer.loadAds();
    }

    public void destroy() {
        adPlacer.destroy();
    }

    @Override
    public int getItemCount() {
        // Counts and positions pass through unchanged, whereas AppLovin's adapter adds its ad
        // slots to the count and shifts item positions past them.
        return original.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return original.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return original.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return original.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        original.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        original.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        original.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        original.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        original.onDetachedFromRecyclerView(recyclerView);
    }

    /** The holder of an ad position; the stand-in has none, as it places no ads. */
    public static class MaxAdRecyclerViewHolder extends RecyclerView.ViewHolder {
        public MaxAdRecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
