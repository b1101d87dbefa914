package app.barcode

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "barcode",
)
data class BarcodeEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val rowId: Long,
    val source: Int,
    val type: BarcodeType,
    val content: String,
    val format: String,
    val foregroundColor: Int,
    val backgroundColor: Int,
    val createdAt: Long
) {
    /**
     * Leaves rowId at 0 so Room assigns the key on insert. createdAt is stamped when the entity is
     * built, not when it is stored.
     */
    constructor(
        source: Int,
        type: BarcodeType,
        content: String,
        format: String,
        foregroundColor: Int,
        backgroundColor: Int
    ) : this(
        rowId = 0,
        source = source,
        type = type,
        content = content,
        format = format,
        foregroundColor = foregroundColor,
        backgroundColor = backgroundColor,
        createdAt = System.currentTimeMillis()
    )
}
