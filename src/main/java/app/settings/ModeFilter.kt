package app.settings

import app.mru.store.MruMode
import app.recent.MruEntryUiModel

/**
 * Orders MRU entries as the given mode ranks them: latest launch first, or most launches first;
 * without a mode the order is kept.
 */
class ModeFilter(private val mode: MruMode?) : Comparator<MruEntryUiModel> {
    override fun compare(a: MruEntryUiModel, b: MruEntryUiModel): Int = when (mode) {
        MruMode.MOST_RECENTLY_USED -> b.entry.launchTs.compareTo(a.entry.launchTs)
        MruMode.MOST_RECENTLY_USED_AMOUNT -> b.entry.launchCount.compareTo(a.entry.launchCount)
        else -> 0
    }
}
