/*
 * Room deletion adapter that removes one MruEntry by matching its id column. Other columns of the
 * entity are ignored.
 */
package app.mru.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import easy.launcher.data.mru.MruDatabase;

public final class MruEntryDeleteAdapter extends EntityDeletionOrUpdateAdapter<MruEntry> {

    public MruEntryDeleteAdapter(@NonNull MruDatabase mruDatabase) {
        super(mruDatabase);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "DELETE FROM `entry` WHERE `id` = ?";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, @Nullable MruEntry value) {
        // The entry's id is bound as a long to the only ? placeholder, index 1.
        statement.bindLong(1, value.getId());
    }
}
