package app.hidden2;

import java.util.Comparator;

import tuples.Pair2;

/**
 * Orders pairs by their first element only and ignores the second.
 */
public final class AppNameComparator<T> implements Comparator<Pair2<String, T>> {
    @Override
    public final int compare(Pair2<String, T> lhs, Pair2<String, T> rhs) {
        return com.cyratra.android.tblnative.s_2.e(lhs.first, rhs.first);
    }
}
