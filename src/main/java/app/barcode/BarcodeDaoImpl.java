/*
 * Gives Room-backed access to the barcode table: inserting, deleting, looking up one row by id,
 * and two observable lists split by the source column. Writes go through two adapters built once
 * in the constructor, which hold the SQL and bind an entity's fields to its placeholders. Reads
 * map each cursor row back into a BarcodeEntity using the same eight columns. The type column
 * stores the enum constant's name, and the two switch converters translate it in both directions.
 * delete and findById block the calling thread, insert runs as a suspend call in its own
 * transaction, and the lists re-query whenever the table changes.
 */
package app.barcode;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BarcodeDaoImpl extends BarcodeDao {
    // Database shared by every query and both adapters; transactions begin and end on it.
    public final RoomDatabase database;

    // Holds the INSERT statement and binds an entity's eight fields to it; built once and reused
    // by every insert call.
    public final EntityInsertionAdapter<BarcodeEntity> insertionAdapter;

    // Removes a row by its id; used only by delete.
    public final BarcodeDeletionAdapter deletionAdapter;

    public BarcodeDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        // Anonymous adapter: createQuery supplies the SQL once, and bind fills its placeholders in
        // column order for each entity.
        this.insertionAdapter = new EntityInsertionAdapter<BarcodeEntity>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) turns a row id of 0 into NULL, so an entity with id 0 inserts NULL
                // there, while an id such as 42 is inserted as given. OR ABORT makes a constraint
                // conflict fail the statement with an exception instead of replacing or ignoring
                // the row.
                return "INSERT OR ABORT INTO `barcode` (`id`,`source`,`type`,`content`,`format`,`foregroundColor`,`backgroundColor`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                             @Nullable final BarcodeEntity value) {
                // Placeholder indexes 1 to 8 follow the column list in createQuery; changing one
                // without the other puts values into the wrong columns.
                statement.bindLong(1, value.getRowId());
                statement.bindLong(2, value.getSource());
                // The type is stored as its constant name, e.g. BarcodeType.URL as "URL"; a
                // constant with no case in the converter throws IllegalArgumentException here and
                // the insert fails.
                final String tmp = __BarcodeType_enumToString(value.getType());
                statement.bindString(3, tmp);
                // content and format are nullable, so a null is written explicitly as SQL NULL.
                if (value.getContent() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getContent());
                }
                if (value.getFormat() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getFormat());
                }
                // Int colors widen to long with the sign kept, e.g. opaque black 0xFF000000 is
                // stored as -16777216 and getInt reads it back unchanged.
                statement.bindLong(6, value.getForegroundColor());
                statement.bindLong(7, value.getBackgroundColor());
                statement.bindLong(8, value.getCreatedAt());
            }
        };
        this.deletionAdapter = new BarcodeDeletionAdapter(database);
    }

    // Maps each BarcodeType to the text stored in the type column; it must stay the exact inverse
    // of __BarcodeType_stringToEnum, or stored rows stop reading back.
    private static String __BarcodeType_enumToString(@NonNull final BarcodeType _value) {
        switch (_value) {
            case UNKNOWN:
                return "UNKNOWN";
            case CALENDAR_EVENT:
                return "CALENDAR_EVENT";
            case CONTACT_INFO:
                return "CONTACT_INFO";
            case DRIVER_LICENSE:
                return "DRIVER_LICENSE";
            case EMAIL:
                return "EMAIL";
            case GEO:
                return "GEO";
            case ISBN:
                return "ISBN";
            case PHONE:
                return "PHONE";
            case PRODUCT:
                return "PRODUCT";
            case SMS:
                return "SMS";
            case TEXT:
                return "TEXT";
            case URL:
                return "URL";
            case WIFI:
                return "WIFI";
            case SOCIAL_FACEBOOK:
                return "SOCIAL_FACEBOOK";
            case SOCIAL_INSTAGRAM:
                return "SOCIAL_INSTAGRAM";
            case SOCIAL_SNAPCHAT:
                return "SOCIAL_SNAPCHAT";
            case SOCIAL_SPOTIFY:
                return "SOCIAL_SPOTIFY";
            case SOCIAL_TELEGRAM:
                return "SOCIAL_TELEGRAM";
            case SOCIAL_TIKTOK:
                return "SOCIAL_TIKTOK";
            case SOCIAL_TWITTER:
                return "SOCIAL_TWITTER";
            case SOCIAL_VIBER:
                return "SOCIAL_VIBER";
            case SOCIAL_WHATSAPP:
                return "SOCIAL_WHATSAPP";
            // Reached only by a BarcodeType constant that has no case above.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    // Reverses the mapping when rows are read, using an exact, case-sensitive match on the stored
    // name, e.g. "WIFI" gives BarcodeType.WIFI.
    public static BarcodeType __BarcodeType_stringToEnum(@NonNull final String _value) {
        switch (_value) {
            case "UNKNOWN":
                return BarcodeType.UNKNOWN;
            case "CALENDAR_EVENT":
                return BarcodeType.CALENDAR_EVENT;
            case "CONTACT_INFO":
                return BarcodeType.CONTACT_INFO;
            case "DRIVER_LICENSE":
                return BarcodeType.DRIVER_LICENSE;
            case "EMAIL":
                return BarcodeType.EMAIL;
            case "GEO":
                return BarcodeType.GEO;
            case "ISBN":
                return BarcodeType.ISBN;
            case "PHONE":
                return BarcodeType.PHONE;
            case "PRODUCT":
                return BarcodeType.PRODUCT;
            case "SMS":
                return BarcodeType.SMS;
            case "TEXT":
                return BarcodeType.TEXT;
            case "URL":
                return BarcodeType.URL;
            case "WIFI":
                return BarcodeType.WIFI;
            case "SOCIAL_FACEBOOK":
                return BarcodeType.SOCIAL_FACEBOOK;
            case "SOCIAL_INSTAGRAM":
                return BarcodeType.SOCIAL_INSTAGRAM;
            case "SOCIAL_SNAPCHAT":
                return BarcodeType.SOCIAL_SNAPCHAT;
            case "SOCIAL_SPOTIFY":
                return BarcodeType.SOCIAL_SPOTIFY;
            case "SOCIAL_TELEGRAM":
                return BarcodeType.SOCIAL_TELEGRAM;
            case "SOCIAL_TIKTOK":
                return BarcodeType.SOCIAL_TIKTOK;
            case "SOCIAL_TWITTER":
                return BarcodeType.SOCIAL_TWITTER;
            case "SOCIAL_VIBER":
                return BarcodeType.SOCIAL_VIBER;
            case "SOCIAL_WHATSAPP":
                return BarcodeType.SOCIAL_WHATSAPP;
            // Any other text, e.g. "wifi" or a name no longer in the enum, throws, so one such row
            // makes the whole read fail.
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    // Deletes the row whose id matches the entity's id and returns the number of rows removed, 0
    // when no row has that id; the entity's other fields are ignored.
    @Override
    public int delete(final BarcodeEntity barcode) {
        // Throws when called from within a suspending Room transaction, where this blocking call
        // is not allowed.
        this.database.assertNotSuspendingTransaction();
        int _total = 0;
        // The count is returned inside try, but endTransaction in finally still runs first; if
        // handle throws, the success flag is never set and the delete is rolled back.
        this.database.beginTransaction();
        try {
            _total += this.deletionAdapter.handle(barcode);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    // Returns the row with the given id, or null when none exists, running synchronously on the
    // calling thread.
    @Override
    public BarcodeEntity findById(final long id) {
        final String _sql = "SELECT * FROM barcode WHERE id = ?";
        // Acquires a pooled query with one argument slot; it is released in finally so it goes
        // back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read; a missing
            // column throws IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
            final int _cursorIndexOfForegroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "foregroundColor");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final BarcodeEntity _result;
            // Only the first row is read; moveToFirst is false on an empty result, which yields
            // null.
            if (_cursor.moveToFirst()) {
                final long _tmpRowId;
                _tmpRowId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                final BarcodeType _tmpType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfType);
                _tmpType = __BarcodeType_stringToEnum(_tmp);
                final String _tmpContent;
                // NULL columns become null fields, matching how bind writes them.
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpFormat;
                if (_cursor.isNull(_cursorIndexOfFormat)) {
                    _tmpFormat = null;
                } else {
                    _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                }
                final int _tmpForegroundColor;
                _tmpForegroundColor = _cursor.getInt(_cursorIndexOfForegroundColor);
                final int _tmpBackgroundColor;
                _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                // Constructor arguments follow the same order as the columns in the insert
                // statement.
                _result = new BarcodeEntity(_tmpRowId, _tmpSource, _tmpType, _tmpContent, _tmpFormat, _tmpForegroundColor, _tmpBackgroundColor, _tmpCreatedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Observable list of rows with source 1, newest createdAt first (e.g. times 2000 then 1000);
    // an empty table gives an empty list, not null.
    @Override
    public LiveData<List<BarcodeEntity>> getAll() {
        final String _sql = "SELECT * FROM barcode WHERE source = 1 ORDER BY createdAt DESC";
        // Acquired once and reused by every re-query of the LiveData; it is released only in
        // finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room re-runs call on a background executor whenever the barcode table is invalidated
        // while the LiveData is observed; false means the query runs outside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"barcode"}, false, new Callable<List<BarcodeEntity>>() {
            @Override
            @Nullable
            public List<BarcodeEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(BarcodeDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
                    final int _cursorIndexOfForegroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "foregroundColor");
                    final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    // Pre-sized to the row count so the list does not grow while rows are added.
                    final List<BarcodeEntity> _result = new ArrayList<BarcodeEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so this loop visits every row once,
                    // in ORDER BY order.
                    while (_cursor.moveToNext()) {
                        final BarcodeEntity _item;
                        final long _tmpRowId;
                        _tmpRowId = _cursor.getLong(_cursorIndexOfId);
                        final int _tmpSource;
                        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                        final BarcodeType _tmpType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfType);
                        _tmpType = __BarcodeType_stringToEnum(_tmp);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpFormat;
                        if (_cursor.isNull(_cursorIndexOfFormat)) {
                            _tmpFormat = null;
                        } else {
                            _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                        }
                        final int _tmpForegroundColor;
                        _tmpForegroundColor = _cursor.getInt(_cursorIndexOfForegroundColor);
                        final int _tmpBackgroundColor;
                        _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _item = new BarcodeEntity(_tmpRowId, _tmpSource, _tmpType, _tmpContent, _tmpFormat, _tmpForegroundColor, _tmpBackgroundColor, _tmpCreatedAt);
                        _result.add(_item);
                    }
                    // A fresh list is built on every run, so observers receive a new list after
                    // each table change.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the shared query to the pool once the callable is garbage-collected, since
            // the LiveData may re-run it any number of times before then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<BarcodeEntity>> getFavourites() {
        // Same as getAll except that it selects source = 0.
        final String _sql = "SELECT * FROM barcode WHERE source = 0 ORDER BY createdAt DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches the whole barcode table, as getAll does, so any insert or delete, whatever its
        // source, re-runs both queries.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"barcode"}, false, new Callable<List<BarcodeEntity>>() {
            @Override
            @Nullable
            public List<BarcodeEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(BarcodeDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
                    final int _cursorIndexOfForegroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "foregroundColor");
                    final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final List<BarcodeEntity> _result = new ArrayList<BarcodeEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BarcodeEntity _item;
                        final long _tmpRowId;
                        _tmpRowId = _cursor.getLong(_cursorIndexOfId);
                        final int _tmpSource;
                        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                        final BarcodeType _tmpType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfType);
                        _tmpType = __BarcodeType_stringToEnum(_tmp);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpFormat;
                        if (_cursor.isNull(_cursorIndexOfFormat)) {
                            _tmpFormat = null;
                        } else {
                            _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                        }
                        final int _tmpForegroundColor;
                        _tmpForegroundColor = _cursor.getInt(_cursorIndexOfForegroundColor);
                        final int _tmpBackgroundColor;
                        _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _item = new BarcodeEntity(_tmpRowId, _tmpSource, _tmpType, _tmpContent, _tmpFormat, _tmpForegroundColor, _tmpBackgroundColor, _tmpCreatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Suspend-style call: the Object returned is either the inserted row's id or the
    // coroutine-suspended marker, in which case the id is delivered later through cont.
    @Override
    public Object insert(final BarcodeEntity barcode, final Continuation<? super Long> cont) {
        // true routes the callable to Room's transaction dispatcher instead of its query
        // dispatcher.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                BarcodeDaoImpl.this.database.beginTransaction();
                try {
                    // Binds the entity through the shared adapter and returns the new row's id.
                    final Long _result = BarcodeDaoImpl.this.insertionAdapter.insertAndReturnId(barcode);
                    BarcodeDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Runs even when the insert throws; without the success flag the insert is
                    // rolled back and the exception reaches the caller.
                    BarcodeDaoImpl.this.database.endTransaction();
                }
            }
        }, cont);
    }
}
