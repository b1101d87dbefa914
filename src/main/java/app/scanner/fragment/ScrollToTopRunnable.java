/*
 * Runnable that jumps the captured EpoxyRecyclerView to its first item, position 0, each time it
 * runs, without animation.
 */
package app.scanner.fragment;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class ScrollToTopRunnable implements Runnable {

    public final EpoxyRecyclerView recyclerView;
    public ScrollToTopRunnable(EpoxyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        recyclerView.scrollToPosition(0);
    }
}
