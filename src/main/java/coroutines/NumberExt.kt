package coroutines

/** False for null. */
fun Int?.isGreaterThan(other: Int): Boolean = this != null && this > other
