package app.allapps;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearSmoothScroller;

public final class TimedSmoothScroller extends LinearSmoothScroller {
    // TimedSmoothScroller is a helper for RecyclerView.LinearSmoothScroller.
    // It shortens the scroll time depending on the distance it has to travel.
    // The calculation is subject to logarithmic scaling to get a more natural scroll animation.
    // The snap preference is SNAP_TO_START, which aligns the start of the item with the start of the viewport.
    public TimedSmoothScroller(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        double log = Math.log(100);
        double log2 = Math.log(dx);
        int superDuration = super.calculateTimeForScrolling(dx);
        // Divides the base time by the base-100 log of dx, never by less than 1: dx 100 or less
        // keeps the base time, dx 10000 halves it, and dx 0 also keeps it.
        return (int) (superDuration / Math.max(1.0, (double) (log2 / log)));
    } // calculateTimeForScrolling

    @Override
    public final int getVerticalSnapPreference() {
        // Aligns the target item's top with the top of the list.
        return SNAP_TO_START;
    }

} // TimedSmoothScroller
