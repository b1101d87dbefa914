/*
 * Deletes a location row by primary key. bind puts only the entity's id into the single
 * placeholder, so no other field affects which row goes.
 */
package app.weather;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocationDeleteAdapter
extends EntityDeletionOrUpdateAdapter<LocationEntity> {
    public LocationDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable LocationEntity locationEntity) {
        // The entity must be non-null, because its id is read directly.
        supportSQLiteStatement.bindLong(1, locationEntity.getId());
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `location` WHERE `id` = ?";
    }
}
