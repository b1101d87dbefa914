/*
 * Room data access for the cpa_install table, which holds click and install times per package.
 * Writes go through a CpaInstallInsertAdapter inside an explicit transaction run as a suspend
 * call, while the two reads run synchronously on the calling thread. A row counts as pending while
 * its install_ms column is 0, and both reads return only pending rows, each mapped to a
 * CpaInstallEntity. Each read borrows a pooled statement and a cursor and hands both back in a
 * finally block.
 */
package app.analytics2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.cpa.data.CpaInstallEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CpaInstallDaoImpl extends CpaInstallDao {
    public final RoomDatabase database;
    /**
     * Built once per DAO from the same database, so its compiled insert statement is reused across
     * calls.
     */
    public final CpaInstallInsertAdapter insertAdapter;

    public CpaInstallDaoImpl (@NonNull RoomDatabase database) {
        super();
        this.database = database;
        this.insertAdapter = new CpaInstallInsertAdapter(database);
    }

    @Override
    public final Object insert (CpaInstallEntity entity, Continuation<? super Unit> c) {
        // The true flag asks Room to run the callable in its transaction context; the returned
        // Object is the usual suspend-call result for the continuation c.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call () throws Exception {
                database.beginTransaction();
                try {
                    // If this throws, setTransactionSuccessful is skipped and endTransaction in
                    // the finally block rolls the insert back.
                    insertAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, c);
    }

    @Override
    public final ArrayList<CpaInstallEntity> getPendingInstalls () {
        // Selects every row still waiting for an install time; the statement has no bind
        // arguments, hence the 0.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cpa_install WHERE install_ms = 0", 0);
        // Throws if the current thread is inside a suspending Room transaction, since this
        // blocking read must not run there.
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up once by name; a missing column throws rather than
            // reading the wrong slot.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            int _cursorIndexOfClickMs = CursorUtil.getColumnIndexOrThrow(_cursor, "click_ms");
            int _cursorIndexOfInstallMs = CursorUtil.getColumnIndexOrThrow(_cursor, "install_ms");
            // Sized to the row count so the list does not grow while filling; a table with no
            // pending rows gives an empty list, never null.
            ArrayList<CpaInstallEntity> _result = new ArrayList<CpaInstallEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpPackageName;
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                // A NULL package_name stays null in the entity instead of being read as a string.
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                final long _tmpClickMs = _cursor.getLong(_cursorIndexOfClickMs);
                final long _tmpInstallMs = _cursor.getLong(_cursorIndexOfInstallMs);
                // The constructor takes id, click time, install time, then package name, which
                // differs from the column order above.
                final CpaInstallEntity _item = new CpaInstallEntity(_tmpId, _tmpClickMs, _tmpInstallMs, _tmpPackageName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released back to Room's pool even when
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final CpaInstallEntity findByPackageName (String packageName) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cpa_install WHERE install_ms = 0 AND package_name = ?", 1);
        if (packageName == null) {
            // SQL treats a comparison with NULL as unknown, so a null name matches no row and the
            // method returns null.
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, packageName);
        }
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            int _cursorIndexOfClickMs = CursorUtil.getColumnIndexOrThrow(_cursor, "click_ms");
            int _cursorIndexOfInstallMs = CursorUtil.getColumnIndexOrThrow(_cursor, "install_ms");
            CpaInstallEntity _result;
            // Only the first matching row is mapped; with several pending rows for one package,
            // which comes first is left to SQLite because the query has no ORDER BY.
            if (_cursor.moveToFirst()) {
                String _tmpPackageName;
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                final long _tmpClickMs = _cursor.getLong(_cursorIndexOfClickMs);
                final long _tmpInstallMs = _cursor.getLong(_cursorIndexOfInstallMs);
                _result = new CpaInstallEntity(_tmpId, _tmpClickMs, _tmpInstallMs, _tmpPackageName);
            } else {
                // No pending row for this package gives null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
