/*
 * Pairs a recently used entry with its display label and icon.
 */
package app.recent

import android.graphics.Bitmap
import app.mru.store.MruEntry

public data class MruEntryUiModel(
    val entry: MruEntry,
    val label: String,
    val icon: Bitmap,
    val debugInfo: Long = 0
)
