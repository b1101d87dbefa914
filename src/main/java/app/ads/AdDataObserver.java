/*
 * Keeps an ad-interleaving adapter in step with the adapter it wraps. Every change event from the
 * wrapped adapter updates the ad placer's count or position map where needed and is passed on to
 * the outer adapter, either as a full refresh or as a range mapped into the combined list. Inserts
 * and removals shift ad slots in place and send a range, unless the placement mode calls for a
 * full refresh. Moves always refresh everything.
 */
package app.ads;

import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;

public final class AdDataObserver extends RecyclerView.AdapterDataObserver {
    public final AdRecyclerAdapter<RecyclerView.ViewHolder> adapter;
    
    public AdDataObserver(AdRecyclerAdapter<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onChanged() {
        Logger2.holder.log("onChanged: ");
        // The placer gets the new wrapped count before the list is told to rebind.
        adapter.adPlacer.setItemCount(adapter.wrappedAdapter.getItemCount());
        adapter.notifyDataSetChanged();
    }
    
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        Logger2.holder.log("onItemRangeChanged: positionStart=" + positionStart + ", itemCount=" + itemCount);
        // The first and last changed wrapped positions are mapped separately, and the whole span
        // between them is notified, so any ads inside the range are refreshed too. For example, if
        // wrapped 2 and 4 map to 3 and 6, four rows (3 to 6) change.
        int positionEnd = adapter.adPlacer.getAdjustedPosition(positionStart + itemCount - 1);
        int changePositionStart = adapter.adPlacer.getAdjustedPosition(positionStart);
        int itemChangeCount = positionEnd - changePositionStart + 1;
        adapter.notifyItemRangeChanged(changePositionStart, itemChangeCount);
    }
    
    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        Logger2.holder.log("onItemRangeInserted: positionStart=" + positionStart + ", itemCount=" + itemCount);
        // Taken before the count update and before any ad is shifted, so positionStart is mapped
        // with the ad layout from before the insert.
        final int adjustedPositionStart = adapter.adPlacer.getAdjustedPosition(positionStart);
        int newWrappedItemCount = adapter.wrappedAdapter.getItemCount();
        adapter.adPlacer.setItemCount(newWrappedItemCount);

        // A full refresh is used when ads stay fixed, or in INSERT_AT_END mode when the inserted
        // block reaches the end of the wrapped list.
        if (AdRecyclerAdapter.AdPlacementMode.KEEP_ADS_FIXED == adapter.placementMode
                || (AdRecyclerAdapter.AdPlacementMode.INSERT_AT_END == adapter.placementMode && positionStart + itemCount >= newWrappedItemCount)) {
            adapter.notifyDataSetChanged();
        } else {
            for (int index = 0; index < itemCount; index++) {
                Logger2.holder.log("insertItem: originalPosition=" + positionStart);
                AdPositionMap positionMap = adapter.adPlacer.positionMap;
                // shift every ad at or after the inserted position one slot further
                int[] primaryPositions = positionMap.primaryPositions;
                // Each pass moves every ad at or after positionStart up by one, in both position
                // and offset. After itemCount passes, each such ad has moved by itemCount and the
                // arrays stay sorted.
                for (int k = AdPositionMap.findRunStart(positionMap.primaryCount, positionStart, primaryPositions); k < positionMap.primaryCount; k++) {
                    primaryPositions[k]++;
                    positionMap.primaryOffsets[k]++;
                }
                int[] secondaryPositions = positionMap.secondaryPositions;
                for (int k = AdPositionMap.findRunStart(positionMap.secondaryCount, positionStart, secondaryPositions); k < positionMap.secondaryCount; k++) {
                    secondaryPositions[k]++;
                    positionMap.secondaryOffsets[k]++;
                }
            }
            // Only itemCount rows are reported, because the ads were shifted rather than added.
            adapter.notifyItemRangeInserted(adjustedPositionStart, itemCount);
        }
    }
    
    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        Logger2.holder.log("onItemRangeMoved: fromPosition=" + fromPosition + ", toPosition=" + toPosition + ", itemCount=" + itemCount);
        // The position map is left as is here, and the whole list is refreshed.
        adapter.notifyDataSetChanged();
    }
    
    @Override
    public void onItemRangeRemoved(int positionStart, int itemsRemoved) {
        Logger2.holder.log("onItemRangeRemoved: positionStart=" + positionStart + ", itemsRemoved=" + itemsRemoved);
        final int adjustedStart = adapter.adPlacer.getAdjustedPosition(positionStart);
        int newWrappedItemCount = adapter.wrappedAdapter.getItemCount();
        adapter.adPlacer.setItemCount(newWrappedItemCount);

        if (AdRecyclerAdapter.AdPlacementMode.KEEP_ADS_FIXED == adapter.placementMode
                || (AdRecyclerAdapter.AdPlacementMode.INSERT_AT_END == adapter.placementMode && positionStart + itemsRemoved >= newWrappedItemCount)) {
            adapter.notifyDataSetChanged();
        } else {
            final int adjustedOldTotalItemCount = adapter.adPlacer.getAdjustedCount(newWrappedItemCount + itemsRemoved);
            for (int i = 0; i < itemsRemoved; i++) {
                Logger2.holder.log("removeItem: originalPosition=" + positionStart);
                AdPositionMap positionMap = adapter.adPlacer.positionMap;
                // shift every ad after the removed position one slot back
                int[] primaryPositions = positionMap.primaryPositions;
                // findRunEnd skips ads sitting exactly at positionStart, so only later ads move
                // back. An ad lowered down to positionStart stops moving on the next pass.
                for (int k = AdPositionMap.findRunEnd(positionMap.primaryCount, positionStart, primaryPositions); k < positionMap.primaryCount; k++) {
                    primaryPositions[k]--;
                    positionMap.primaryOffsets[k]--;
                }
                int[] secondaryPositions = positionMap.secondaryPositions;
                for (int k = AdPositionMap.findRunEnd(positionMap.secondaryCount, positionStart, secondaryPositions); k < positionMap.secondaryCount; k++) {
                    secondaryPositions[k]--;
                    positionMap.secondaryOffsets[k]--;
                }
            }
            final int adjustedNewTotalItemCount = adapter.adPlacer.getAdjustedCount(newWrappedItemCount);
            final int adjustedItemsRemoved = adjustedOldTotalItemCount - adjustedNewTotalItemCount;
            // The drop in adjusted count covers the content rows plus any ad rows that went with
            // them, and the start moves back by those extra ads. With 2 items removed and adjusted
            // counts going from 12 to 9, 3 rows are removed starting one row earlier.
            adapter.notifyItemRangeRemoved(adjustedStart - (adjustedItemsRemoved - itemsRemoved), adjustedItemsRemoved);
        }
    }
}
