package app.mru.store;

import com.cyratra.android.tblnative.s_2;

import java.util.Comparator;

import usage.UsageRecord;

public final class TimeComparator<T> implements Comparator<UsageRecord> {
    public TimeComparator() {
    }

    @Override
    public int compare(UsageRecord a, UsageRecord b) {
        // The arguments are swapped, so larger (newer) time values sort first.
        return s_2.e(b.time, a.time);
    }
}
