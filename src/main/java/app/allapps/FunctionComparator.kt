/*
 * Adapts a two-argument comparison lambda to a Comparator, returning its result unchanged.
 */
package app.allapps

class FunctionComparator<T>(private val compareFunction: (T, T) -> Int) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareFunction(o1, o2)
    }

}
