/*
 * Room delete adapter that removes one barcode row matched by id; only the entity's id is bound,
 * so its other fields play no part.
 */
package app.barcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("deprecation")
public final class BarcodeDeletionAdapter extends EntityDeletionOrUpdateAdapter<BarcodeEntity> {
    public BarcodeDeletionAdapter(@NonNull RoomDatabase database) { super(database); }

    @NonNull
    @Override
    public final String createQuery() { return "DELETE FROM `barcode` WHERE `id` = ?"; }

    /**
     * Binds the id to the single placeholder; handle then returns the affected row count.
     */
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @Nullable BarcodeEntity barcode) {
        statement.bindLong(1, barcode.getRowId());
    }
}
