package app.mru.store;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import usage.UsageRecord;

/**
 * Sorts records so the most recently used comes first.
 */
public final class ScoreComparator<T> implements Comparator<UsageRecord> {
    public ScoreComparator() {
    }

    @Override
    public int compare(UsageRecord a, UsageRecord b) {
        // Descending order
        return ComparisonsKt.compareValues(b.timeStamp, a.timeStamp);
    }
}
