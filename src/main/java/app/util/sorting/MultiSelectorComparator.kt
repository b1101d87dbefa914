package app.util.sorting

/**
 * A [Comparator] that sorts using a list of selector functions. Each selector result is compared
 * and the first non-matching result is returned.
 */
class MultiSelectorComparator : Comparator<Any?> {
    private val selectors: Array<out (Any?) -> Comparable<*>?>

    constructor(vararg selectors: (Any?) -> Comparable<*>?) {
        this.selectors = selectors
    }

    override fun compare(a: Any?, b: Any?): Int {
        for (i in selectors.indices) {
            // compareValues puts null before non-null. Results that are not mutually comparable
            // make compareTo throw.
            val comp = compareValues(selectors[i](a), selectors[i](b))
            if (comp != 0) return comp
        }
        // With no selectors, or all selectors equal, the pair ties.
        return 0
    }
}
