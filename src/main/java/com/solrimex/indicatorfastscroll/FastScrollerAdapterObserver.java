/*
 * Adapter observer that routes every RecyclerView change notification to
 * FastScrollerView.onAdapterChanged through onChanged. This covers a full change and each range
 * change, insert, move and remove. Positions, counts and payloads are ignored, so any adapter edit
 * leads to the same call.
 */
package com.solrimex.indicatorfastscroll;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.reflect.KProperty;

public final class FastScrollerAdapterObserver extends RecyclerView.AdapterDataObserver {
    
    /**
     * Strong reference to the view, set once in the constructor and notified on every adapter
     * event.
     */
    public final FastScrollerView scrollerView;
     
	@Override
	public final void onChanged() {
		KProperty[] properties = FastScrollerView.delegatedProperties;
		this.scrollerView.onAdapterChanged();
	}

	@Override
	public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
		this.onChanged();
	}

	@Override
	public final void onItemRangeInserted(int positionStart, int itemCount) {
	    this.onChanged();
	}

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        this.onChanged();
    }

	@Override
	public final void onItemRangeRemoved(int positionStart, int itemCount) {
	    this.onChanged();
	}


	/**
	 * The observer only starts reporting after it is registered on an adapter, which this class
	 * does not do itself.
	 */
	public FastScrollerAdapterObserver(FastScrollerView scrollerView) {
	   
	    super();
		this.scrollerView = scrollerView;
	}
}
