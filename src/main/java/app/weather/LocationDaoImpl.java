/*
 * Implements the location DAO over a Room database. Writes run in explicit transactions through
 * the insertion and deletion adapters built in the constructor. Reads bind a pooled query, find
 * columns by name and turn each cursor row into a LocationEntity. findById runs at once on the
 * calling thread, while getAll returns LiveData that re-runs its query when the location table is
 * invalidated.
 */
package app.weather;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LocationDaoImpl
implements LocationDao {
    public final RoomDatabase __db;
    public final LocationInsertionAdapter __insertionAdapterOfLocationEntity;
    public final LocationDeleteAdapter __deletionAdapterOfLocationEntity;

    public LocationDaoImpl(@NonNull RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfLocationEntity = new LocationInsertionAdapter(roomDatabase);
        this.__deletionAdapterOfLocationEntity = new LocationDeleteAdapter(roomDatabase);
        new LocationUpdateAdapter(roomDatabase);
    }

    @Override
    public final int delete(LocationEntity locationEntity) {
        // Throws if a suspending transaction is in progress.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows deleted, which is 0 when no row has the entity's
            // id.
            int n = 0 + this.__deletionAdapterOfLocationEntity.handle(locationEntity);
            this.__db.setTransactionSuccessful();
            return n;
        }
        finally {
            // endTransaction commits only if setTransactionSuccessful was reached, so if handle
            // throws, the delete is rolled back.
            this.__db.endTransaction();
        }
    }

    @Override
    public final LocationEntity findById(long l) {
        // One bind argument is declared. The pooled query must be released after use, which the
        // finally block does along with closing the cursor.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM location WHERE id = ?", 1);
        roomSQLiteQuery.bindLong(1, l);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            // Column indexes are looked up by name, and each lookup throws if that column is
            // missing from the result.
            int n = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int n2 = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int n3 = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int n4 = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int n5 = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int n6 = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            LocationEntity locationEntity = null;
            // Only the first row is read. When no row matches the id, the method returns null.
            if (cursor.moveToFirst()) {
                long l2 = cursor.getLong(n);
                double d = cursor.getDouble(n2);
                double d2 = cursor.getDouble(n3);
                // city, state and country may be NULL in the table and come back as null strings,
                // while id and coordinates are read as primitives.
                String string = cursor.isNull(n4) ? null : cursor.getString(n4);
                String string2 = cursor.isNull(n5) ? null : cursor.getString(n5);
                String string3 = cursor.isNull(n6) ? null : cursor.getString(n6);
                locationEntity = new LocationEntity(l2, d, d2, string, string2, string3);
            }
            return locationEntity;
        }
        finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public final LiveData<List<LocationEntity>> getAll() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM location", 0);
        // The callable runs again whenever the location table changes while the LiveData is
        // active, so the query is kept for reuse and released only in finalize.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"location"}, false, new Callable<List<LocationEntity>>() {
            @Override
            @Nullable
            public final List<LocationEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(LocationDaoImpl.this.__db, roomSQLiteQuery, false, null);
                List<LocationEntity> list;
                try {
                    int n = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int n2 = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int n3 = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int n4 = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int n5 = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int n6 = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    // Presized to the row count, so an empty table yields an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long l = cursor.getLong(n);
                        double d = cursor.getDouble(n2);
                        double d2 = cursor.getDouble(n3);
                        String string = cursor.isNull(n4) ? null : cursor.getString(n4);
                        String string2 = cursor.isNull(n5) ? null : cursor.getString(n5);
                        String string3 = cursor.isNull(n6) ? null : cursor.getString(n6);
                        list.add(new LocationEntity(l, d, d2, string, string2, string3));
                    }
                }
                finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                roomSQLiteQuery.release();
            }
        });
    }

    @Override
    public final Long[] insert(LocationEntity ... locationEntityArray) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns one boxed row id per entity, in argument order. Conflicting rows are
            // replaced, as the insert statement specifies.
            Long[] arrl = this.__insertionAdapterOfLocationEntity.insertAndReturnIdsArrayBox(locationEntityArray);
            this.__db.setTransactionSuccessful();
            return arrl;
        }
        finally {
            this.__db.endTransaction();
        }
    }
}
