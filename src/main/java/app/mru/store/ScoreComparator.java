package app.mru.store;

import com.cyratra.android.tblnative.s_2;

import java.util.Comparator;

import usage.UsageRecord;

/**
 * Sorts records so the highest score comes first.
 */
public final class ScoreComparator<T> implements Comparator<UsageRecord> {
    public ScoreComparator() {
    }

    @Override
    public int compare(UsageRecord a, UsageRecord b) {
        // Descending order
        return s_2.e(b.score, a.score);
    }
}
