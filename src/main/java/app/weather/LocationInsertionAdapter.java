/*
 * Binds a LocationEntity to an insert-or-replace statement on the location table, filling the six
 * placeholders in column order: id, latitude, longitude, city, state, country.
 */
package app.weather;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocationInsertionAdapter
extends EntityInsertionAdapter<LocationEntity> {
    public LocationInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable LocationEntity locationEntity) {
        LocationEntity locationEntity2 = locationEntity;
        supportSQLiteStatement.bindLong(1, locationEntity2.getId());
        supportSQLiteStatement.bindDouble(2, locationEntity2.getLatitude());
        supportSQLiteStatement.bindDouble(3, locationEntity2.getLongitude());
        String string = locationEntity2.getCity();
        // Null strings are bound with bindNull so the column stores SQL NULL. bindString is used
        // only for non-null values.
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
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif binds an id of 0 as NULL instead of 0. OR REPLACE deletes any row that conflicts
        // on a unique key before the new row is inserted.
        return "INSERT OR REPLACE INTO `location` (`id`,`latitude`,`longitude`,`city`,`state`,`country`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }
}
