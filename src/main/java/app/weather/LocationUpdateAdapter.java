/*
 * Binds a LocationEntity to an update of its matching location row. Placeholders 1 to 6 set every
 * column in order, and placeholder 7 picks the row by id.
 */
package app.weather;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocationUpdateAdapter
extends EntityDeletionOrUpdateAdapter<LocationEntity> {
    public LocationUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable LocationEntity locationEntity) {
        LocationEntity locationEntity2 = locationEntity;
        supportSQLiteStatement.bindLong(1, locationEntity2.getId());
        supportSQLiteStatement.bindDouble(2, locationEntity2.getLatitude());
        supportSQLiteStatement.bindDouble(3, locationEntity2.getLongitude());
        // Null strings go through bindNull, so the column is set to SQL NULL rather than left
        // unchanged.
        String string = locationEntity2.getCity();
        if (string == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, string);
        }
        String string2 = locationEntity2.getState();
        if (string2 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, string2);
        }
        String string3 = locationEntity2.getCountry();
        if (string3 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, string3);
        }
        // The same id is bound again for the WHERE clause, so the row keeps its id. An entity
        // whose id matches no row updates nothing.
        supportSQLiteStatement.bindLong(7, locationEntity2.getId());
    }

    @Override
    @NonNull
    public final String createQuery() {
        // OR REPLACE settles a unique-constraint conflict during the update by deleting the
        // conflicting row.
        return "UPDATE OR REPLACE `location` SET `id` = ?,`latitude` = ?,`longitude` = ?,`city` = ?,`state` = ?,`country` = ? WHERE `id` = ?";
    }
}
