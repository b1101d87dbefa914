/*
 * Frame layout that shows story cards in a horizontally scrolling strip. The constructor builds a
 * CarouselScroller whose listener points back at this view, then adds a horizontal LinearLayout as
 * the scroller's only child. When the scroller reports scroll events, it reads cards and
 * storiesDataHandler from this view. The controller comes from the StoriesBridge passed in, while
 * StoriesHelper.instance is shared by all instances.
 */
package app.ui.carousel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import com.cyratra.android.utils.h;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import helpers.StoriesHelper;
import stories.StoriesController;
import stories.StoryCard;
import stories2.StoriesDialog;
import storiesbridge.StoriesBridge;

public final class StoriesCarouselView extends FrameLayout {

    public static final int ITEM_SPACING_DP = 0;

    public final Context context;
    public final StoriesBridge config;
    public final Handler mainHandler;
    public final StoriesHelper storiesInstance;
    public final StoriesController storiesDataHandler;
    public StoriesDialog pageListener;

    public LinearLayout container;
    public CarouselScroller scroller;


    /**
     * Read by CarouselScroller for the last index it reports; nothing in this class assigns it.
     */
    public ArrayList<StoryCard> cards;

    public final AtomicBoolean visible = new AtomicBoolean(true);
    public boolean orientationLock = true;
    public long lastLoadTime = 0;

    public StoriesCarouselView(Context context, StoriesBridge config) {
        super(context);
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // Created on the first construction and reused by later ones; the check and the assignment
        // take no lock.
        if (StoriesHelper.instance == null) {
            StoriesHelper.instance = new StoriesHelper();
        }
        storiesInstance = StoriesHelper.instance;
        this.config = config;
        config.getTBLStoriesListener();
        // The scroller's listener reaches this same controller through the view, so swipe and
        // last-item events update its flags.
        this.storiesDataHandler = config.getStoriesDataHandler();


        scroller = new CarouselScroller(context);
        scroller.setOnScrollVisibilityListener(new CarouselVisibilityListener(this));
        scroller.setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the container to the scroller's width when the content is
        // narrower.
        scroller.setFillViewport(true);
        scroller.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, h.b(context, 120.0F)));
        addView(scroller);

        container = new LinearLayout(context);
        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        containerLayoutParams.setMargins(0, h.b(context, 6.0F), 0, 0);
        container.setLayoutParams(containerLayoutParams);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // Must be the scroller's first child, since CarouselScroller reads getChildAt(0) as the
        // container.
        scroller.addView(container);

    }

    /**
     * Returns a Space whose width is what h.b returns for the context and 16, at full parent
     * height; this method does not add it to any parent.
     */
    public static Space createSpacer(StoriesCarouselView view) {
        Space spacer = new Space(view.context);
        LayoutParams params = new LayoutParams(h.b(view.context, 16), LayoutParams.MATCH_PARENT);
        spacer.setLayoutParams(params);
        return spacer;
    }



    public void setOrientationLock(boolean orientationLock) {
        this.orientationLock = orientationLock;
    }

}
