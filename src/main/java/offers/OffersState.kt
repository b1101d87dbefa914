package offers

/**
 * Where a paged offers request stands: the server's result id and the last result it returned.
 */
data class OffersState(val resultId: String, val endResult: Int)

/**
 * The empty state of the offers list.
 */
class EmptyState
