/*
 * Relays ad slot events to the wrapped recycler adapter, turning each ad insertion or removal into
 * a single-item change notification at the reported position.
 */
package ads.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;

import ads.listeners.AdSlotListener;

public final class AdViewListener implements AdSlotListener<MaxAdView> {

    @NonNull public final AdRecyclerAdapter<RecyclerView.ViewHolder> adapter;

    public AdViewListener(@NonNull AdRecyclerAdapter<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdInserted(int position, @NonNull MaxAdView adView) {
        // Only the position reaches the adapter; the ad view goes unused here.
        adapter.notifyItemInserted(position);
    }

    @Override
    public void onAdRemoved(int position) {
        adapter.notifyItemRemoved(position);
    }

}
