/*
 * Forwards ad slot events to the ad adapter as single-row notifications: an insert for each loaded
 * ad and a removal for each removed one. Positions are passed on unchanged, so they must already
 * be rows of the adapter's combined list.
 */
package app.ads;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.android.TBLClassicUnit;

import callbacks.AdSlotListener;
import logging.Logger2;

public final class TaboolaAdSlotListener implements AdSlotListener<TBLClassicUnit> {
    public final AdRecyclerAdapter<RecyclerView.ViewHolder> adapter;
    
    public TaboolaAdSlotListener(AdRecyclerAdapter<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onAdLoaded(int position, TBLClassicUnit adUnit) {
        Logger2.holder.log("onAdLoaded: position=" + position);
        Logger2.holder.log("handleAdLoaded: position=" + position);
        adapter.notifyItemInserted(position);
    }
    
    @Override
    public final void onAdRemoved(int position) {
        Logger2.holder.log("onAdRemoved: position=" + position);
        Logger2.holder.log("handleAdRemoved: position=" + position);
        adapter.notifyItemRemoved(position);
    }
}
