package ads.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Translates data changes from the wrapped adapter into ad-inclusive positions before notifying
 * the outer adapter.
 */
public final class AdDataChangeObserver extends RecyclerView.AdapterDataObserver {

    @NonNull
    public final AdRecyclerAdapter<RecyclerView.ViewHolder> adapter;

    public AdDataChangeObserver(@NonNull AdRecyclerAdapter<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        // The placement limit follows the new item count before the full refresh.
        adapter.placementManager.updateLimit(
            adapter.wrappedAdapter.getItemCount()
        );
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // internal position = external position + number of ads placed at or before it
        AdPlacementManager adPlacementManager = adapter.placementManager;
        int positionEnd = positionStart + itemCount - 1;
        AdPositionMap endPositionMap = adPlacementManager.positionMap;
        // endIndexOf returns how many ads sit at or before the position. With ads at {2, 5},
        // external 5 becomes internal 7.
        int internalPositionEnd = AdPositionMap.endIndexOf(endPositionMap.adCount, positionEnd, endPositionMap.adPositions) + positionEnd;
        AdPositionMap startPositionMap = adapter.placementManager.positionMap;
        int internalPositionStart = AdPositionMap.endIndexOf(startPositionMap.adCount, positionStart, startPositionMap.adPositions) + positionStart;
        // Translating both ends counts the ads inside the range. For example, an ad at {2} makes a
        // change of items 1..3 cover internal 1..4.
        int internalItemCount = internalPositionEnd - internalPositionStart + 1;
        adapter.notifyItemRangeChanged(internalPositionStart, internalItemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        AdPositionMap startPositionMap = adapter.placementManager.positionMap;
        // Computed before the maps shift, so it reflects the ad placement at the moment of
        // insertion.
        int startInternalPosition = AdPositionMap.endIndexOf(startPositionMap.adCount, positionStart, startPositionMap.adPositions) + positionStart;

        int newDataCount = adapter.wrappedAdapter.getItemCount();

        AdPlacementManager adPlacementManager = adapter.placementManager;
        adPlacementManager.updateLimit(newDataCount);

        boolean wouldHaveApeendedAtEnd = false;
        // True when the inserted range reaches the new end of the data.
        if (positionStart + itemCount >= newDataCount)
            wouldHaveApeendedAtEnd = true;

        // if overwrite data behavior or insert at end don't match, dont preserve ad placements
        AdRecyclerAdapter.PositioningMode positioningMode = adapter.positioningMode;
        if (AdRecyclerAdapter.PositioningMode.KEEP_ADS_FIXED == positioningMode
                || AdRecyclerAdapter.PositioningMode.INSERT_AT_END == positioningMode && wouldHaveApeendedAtEnd) {
            adapter.notifyDataSetChanged();
            return;
        }

        for (int i = 0; i < itemCount; ++i) {
            // update both item position and ad placement positions
            for (int j = AdPositionMap.firstIndexOf(adPlacementManager.positionMap.positionCount, positionStart, adPlacementManager.positionMap.positions); j < adPlacementManager.positionMap.positionCount; ++j) {
                adPlacementManager.positionMap.positions[j]++;
                adPlacementManager.positionMap.offsets[j]++;
            }
            for (int j = AdPositionMap.firstIndexOf(adPlacementManager.positionMap.adCount, positionStart, adPlacementManager.positionMap.adPositions); j < adPlacementManager.positionMap.adCount; ++j) {
                adPlacementManager.positionMap.adPositions[j]++;
                adPlacementManager.positionMap.adOffsets[j]++;
            }

        }

        // Ads shift along with the items, so only the inserted items are reported.
        adapter.notifyItemRangeInserted(startInternalPosition, itemCount);

    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // ex. list items: {a, b, c, d}; ads at: 1 .. [a, b, ad, c, ad, d]
        // move item at 1 by 2: {b, c, a, d}; ads should be at: 0 .. [(b), c, ad, (a) , ad, d] (words in parentheses denote moved items)
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {

        AdPositionMap startPositionMap = adapter.placementManager.positionMap;
        int internalPositionStart = AdPositionMap.endIndexOf(startPositionMap.adCount, positionStart, startPositionMap.adPositions) + positionStart;

        // amount of items after removal and amount of items before removal
        int newDataCount = adapter.wrappedAdapter.getItemCount();
        // Data count before removal, since the wrapped adapter already reports the smaller count.
        int oldDataCount = itemCount + newDataCount;

        AdPlacementManager adPlacementManager = adapter.placementManager;
        adPlacementManager.updateLimit(newDataCount);

        // if overwrite data behavior or insert at end don't match, dont preserve ad placements
        boolean wouldHaveAppendedAtEnd = false;
        if (positionStart + itemCount >= newDataCount)
            wouldHaveAppendedAtEnd = true;

        AdRecyclerAdapter.PositioningMode positioningMode = adapter.positioningMode;
        if (AdRecyclerAdapter.PositioningMode.KEEP_ADS_FIXED == positioningMode
                || AdRecyclerAdapter.PositioningMode.INSERT_AT_END == positioningMode && wouldHaveAppendedAtEnd) {
            adapter.notifyDataSetChanged();
            return;
        }

        int oldItemCount;
        // internal item count before removal, ads included
        if (oldDataCount == 0) {
            oldItemCount = 0;
        } else {
            int lastOldPosition = oldDataCount - 1;
            oldItemCount = AdPositionMap.endIndexOf(adPlacementManager.positionMap.adCount, lastOldPosition, adPlacementManager.positionMap.adPositions) + lastOldPosition + 1;
        }

        for (int i = 0; i < itemCount; ++i) {
            // update both item position and ad placement positions
            int lastIndex = AdPositionMap.endIndexOf(adPlacementManager.positionMap.positionCount, positionStart, adPlacementManager.positionMap.positions);

            // shift positions after the removed items
            for (int j = lastIndex; j < adPlacementManager.positionMap.positionCount; j++ ) {
                adPlacementManager.positionMap.positions[j]--;
                adPlacementManager.positionMap.offsets[j]--;
            }
            for (int j = AdPositionMap.endIndexOf(adPlacementManager.positionMap.adCount, positionStart, adPlacementManager.positionMap.adPositions); j < adPlacementManager.positionMap.adCount; j++ ) {
                adPlacementManager.positionMap.adPositions[j]--;
                adPlacementManager.positionMap.adOffsets[j]--;
            }
        }

        // internal item count after removal, ads included
        int newItemCount;
        if (newDataCount == 0) {
            newItemCount = 0;
        } else {
            int lastNewIndex = newDataCount - 1;
            newItemCount = AdPositionMap.endIndexOf(adPlacementManager.positionMap.adCount, lastNewIndex, adPlacementManager.positionMap.adPositions) + lastNewIndex + 1;
        }
        // Any amount beyond itemCount is the ads that went away with the removed items.
        int removedItemCount = oldItemCount - newItemCount;

        // notify the removed range, ads included
        adapter.notifyItemRangeRemoved(internalPositionStart - (removedItemCount - itemCount), removedItemCount);
    }

}
