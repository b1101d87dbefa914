/*
 * Implements HiddenAppDao over a RoomDatabase. Writes run in a transaction: insertAll goes through
 * HiddenAppInsertAdapter, and deletes go through the shared HiddenAppDeleteStatement, which is
 * acquired and released around each call. Reads map the id and packageName columns into HiddenApp.
 * getAll wraps its query in LiveData that the invalidation tracker reruns when hidden_apps
 * changes, while findByPackageName runs once on the calling thread.
 */
package app.hidden2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HiddenAppDao_Impl extends HiddenAppDao {
    public final RoomDatabase __db;

    public final HiddenAppInsertAdapter __insertionAdapterOfHiddenApp;

    /**
     * Shared compiled statement; each use must pair acquire with release so it can be handed out
     * again.
     */
    public final HiddenAppDeleteStatement __preparedStmtOfDeleteByPackageName;

    public HiddenAppDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHiddenApp = new HiddenAppInsertAdapter(__db);
        this.__preparedStmtOfDeleteByPackageName = new HiddenAppDeleteStatement(__db);
    }

    @Override
    public void insertAll(final List<HiddenApp> hiddenApps) {
        // Room's guard against running this blocking call inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole list, so a failure part way leaves no rows written.
        __db.beginTransaction();
        try {
            __insertionAdapterOfHiddenApp.insert(hiddenApps);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByPackageName(final String packageName) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageName.acquire();
        int _argIndex = 1;
        // A null name binds NULL, and SQL `packageName = NULL` matches no row, so nothing is
        // deleted.
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Released even when the delete throws, so the shared statement is not left marked as
            // in use.
            __preparedStmtOfDeleteByPackageName.release(_stmt);
        }
    }

    @Override
    public LiveData<List<HiddenApp>> getAll() {
        final String _sql = "SELECT * FROM hidden_apps";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Rerun on each change to hidden_apps; false means the query is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"hidden_apps"}, false, new Callable<List<HiddenApp>>() {
            @Override
            @Nullable
            public List<HiddenApp> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    // Sized to the row count; an empty table gives an empty list, not null.
                    final List<HiddenApp> _result = new ArrayList<HiddenApp>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HiddenApp _item;
                        final long _tmpRowId;
                        // Each row becomes a HiddenApp from id and packageName, and a NULL
                        // packageName stays null.
                        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        _item = new HiddenApp(_tmpRowId,_tmpPackageName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public HiddenApp findByPackageName(final String packageName) {
        final String _sql = "SELECT * FROM hidden_apps WHERE packageName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, packageName);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final HiddenApp _result;
            // Only the first row is read; an empty result returns null.
            if (_cursor.moveToFirst()) {
                final long _tmpRowId;
                _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                _result = new HiddenApp(_tmpRowId,_tmpPackageName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on every path, including a column lookup
            // that throws.
            _cursor.close();
            _statement.release();
        }
    }
}
