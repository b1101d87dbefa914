/*
 * Bridges ViewPager page-change events to three optional Kotlin function callbacks, one per event
 * kind. Each method passes the pager's arguments through unchanged and skips the call when its
 * callback is null.
 */
package app.animation;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Function3 onScrolled;
    public final Function1 onSelected;
    public final Function1 onScrollStateChanged;

    /**
     * The arguments come in a different order from the fields: the scrolled callback, then the
     * selected callback, then the scroll-state callback.
     */
    public PageChangeListener(Function3 function3, Function1 function1, Function1 function12) {
        this.onScrolled = function3;
        this.onSelected = function1;
        this.onScrollStateChanged = function12;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
        Function1 function1 = this.onScrollStateChanged;
        if (function1 != null) {
            function1.invoke(i);
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
        Function3 function3 = this.onScrolled;
        if (function3 != null) {
            // Position, offset fraction and pixel offset are boxed and passed on in the same order
            // the pager supplies them.
            function3.invoke(i, f, i2);
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        Function1 function1 = this.onSelected;
        if (function1 != null) {
            function1.invoke(i);
        }
    }
}
