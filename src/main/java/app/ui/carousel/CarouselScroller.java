/*
 * Horizontal scroll view for the stories carousel. It reports two one-time events to the
 * StoriesController it reaches through its listener: the first scroll, and the second-to-last
 * child of its container coming fully into view. Touch scrolling is blocked until scrollEnabled is
 * set. The listener must be a CarouselVisibilityListener, because the scroll code casts it to
 * reach the carousel view and that view's controller.
 */
package app.ui.carousel;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;

import logging.Logger2;
import stories.StoriesController;

public final class CarouselScroller extends HorizontalScrollView {

    /**
     * Null until setOnScrollVisibilityListener is called; while it is null, scrolling sends no
     * events.
     */
    @Nullable
    public ScrollListener scrollListener;

    public CarouselScroller(Context context) {
        super(context);
    }

    @Override
    public final void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);

        // The only child is the horizontal container that StoriesCarouselView adds; before it is
        // added this is null, and only an error is logged.
        ViewGroup childScrollerContainer = (ViewGroup) this.getChildAt(0);


        if (childScrollerContainer != null) {
            int childCount = childScrollerContainer.getChildCount();

            boolean isLastItemVisible = false;
            int pos = 0;
            if (scrollListener != null) {
                StoriesController storiesDataHandler = ((CarouselVisibilityListener) scrollListener).view.storiesDataHandler;
                // carouselSwiped makes the swipe event go out once per controller, however many
                // scroll changes follow.
                if (!storiesDataHandler.carouselSwiped) {
                    storiesDataHandler.carouselSwiped = true;
                    storiesDataHandler.storySender.sendEvent("carouselSwipe");
                }
            }
            // The last child is skipped; the one before it is checked against the visible area.
            for (int i = 0; i < childCount - 1; i++) {
                // pos here is the summed width of the children before childCount-2, so it is the
                // left edge of the second-to-last child. With widths 100, 100, 16 and a 150-wide
                // viewport at scrollX 0, its right edge is 200, not < 150, so it is not visible. With fewer
                // than two children this never runs.
                if (i == childCount - 2) {
                    int rightEdge = pos + childScrollerContainer.getChildAt(i).getWidth();
                    int scrollX = this.getScrollX();
                    if (rightEdge < scrollX + this.getWidth()) {
                        isLastItemVisible = true;
                        break;
                    }
                }
                View childAt = childScrollerContainer.getChildAt(i);
                pos += (int) (childAt.getWidth());
            }

            if (isLastItemVisible) {
                Logger2.debug("l", "last item visible");
                if (scrollListener != null) {
                    StoriesCarouselView carouselView = ((CarouselVisibilityListener) scrollListener).view;
                    StoriesController storiesDataHandler = carouselView.storiesDataHandler;
                    // With an empty card list, the index sent is -1.
                    int index = carouselView.cards.size() - 1;
                    // paused makes this event go out once per controller; nothing in this class
                    // clears it.
                    if (!storiesDataHandler.paused) {
                        storiesDataHandler.paused = true;
                        storiesDataHandler.storySender.sendLastItemVisible(index);
                    }
                }
            }
        } else {
            Logger2.error("l", "ChildScrollerContainer is null");
        }

    }

    public void setOnScrollVisibilityListener(ScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * Starts false, so touches are consumed and ignored; scrolling from code still moves the view
     * and fires onScrollChanged.
     */
    public boolean scrollEnabled = false;

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        }

        return true;
    }

    /**
     * Has no methods; onScrollChanged casts the listener to CarouselVisibilityListener to use it.
     */
    public interface ScrollListener {

    }

}
