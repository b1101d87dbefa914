/*
 * Orders pairs by their first String alone, through Kotlin's compareValues, so a null name sorts
 * before any other.
 */
package app.hidden2;

import java.util.Comparator;

import kotlin.Pair;

public final class AppNameComparator<T> implements Comparator<Pair<String, T>> {
    @Override
    public final int compare(Pair<String, T> lhs, Pair<String, T> rhs) {
        return kotlin.comparisons.ComparisonsKt.compareValues(lhs.getFirst(), rhs.getFirst());
    }
}
