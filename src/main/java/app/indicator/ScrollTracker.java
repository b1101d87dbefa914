/*
 * Turns a page index plus a fractional offset into scroll and selection notifications, and
 * remembers the last integer page pair between calls.
 */
package app.indicator;

import chars.range.CurrentConditionsJob;
import chars.range.RangeIterator;
import ranges.AdTimestamps;

/**
 * A base class that reports scroll offsets and selection changes between pages.
 */
public abstract class ScrollTracker {
    /**
     * Holds -1 until the first reported scroll, and the forward and backward checks are skipped
     * until then.
     */
    public int lastPosition = -1;
    public int currentPosition = -1;

    public final void updatePosition(float positionOffset, int pagePosition) {
        // 正在移动的页面
        float floatPos = pagePosition + positionOffset;
        // 最后一页
        float lastStop = getPageCount() - 1;

        // With 5 pages, lastStop is 4: 4.0 becomes 3.9999, giving position 3 and nextPos 4, which
        // passes the range check. Left unchanged, nextPos would be 5 and fail it.
        if (floatPos == lastStop) {
            // Fudge it just back a touch to keep the last page reachable.
            // 将滑动的特殊位置往回移动一点，确保可以滑到最后一页。
            floatPos = lastStop - 0.0001f;
        }

        int position = (int) floatPos;
        int nextPos = position + 1;

        // With zero or one page, nextPos always exceeds lastStop, so nothing is reported.
        if (nextPos <= lastStop && position >= 0) {
            // Takes the fractional part: 2.25 gives offset 0.25 between pages 2 and 3.
            float offset = (floatPos % 1);
            notifyScrolled(offset, position, nextPos);

            if (lastPosition != -1) {
                // Check forward.
                if (position > lastPosition) {
                    // Sends one selection change for each value the iterator yields between the
                    // old position and the new one.
                    RangeIterator iterator = AdTimestamps.until(lastPosition, position).iterator();
                    while (iterator.hasNext) {
                        iterator.nextInt();
                        notifySelectionChanged();
                    }
                }

                // Check backward.
                if (nextPos < currentPosition) {
                    notifySelectionChanged();
                    RangeIterator iterator = new CurrentConditionsJob(nextPos + 1, currentPosition).iterator();
                    while (iterator.hasNext) {
                        iterator.nextInt();
                        notifySelectionChanged();
                    }
                }
            }

            lastPosition = position;
            currentPosition = nextPos;
        }
    }

    /**
     * 滑动过程通知
     * @param offset 滑动页面的进度偏移量
     */
    public abstract void notifyScrolled(float offset, int position, int nextPosition);

    /**
     * 选择页面更改通知
     */
    public abstract void notifySelectionChanged();

    public abstract int getPageCount();
}
