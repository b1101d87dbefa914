package app.mru.store;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import usage.UsageRecord;

public final class TimeComparator<T> implements Comparator<UsageRecord> {
    public TimeComparator() {
    }

    @Override
    public int compare(UsageRecord a, UsageRecord b) {
        // The arguments are swapped, so larger use counts sort first.
        return ComparisonsKt.compareValues(b.timeUsed, a.timeUsed);
    }
}
