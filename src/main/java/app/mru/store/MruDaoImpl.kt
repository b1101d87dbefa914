/*
 * Implements MruDao directly on Room's low-level APIs. Writes acquire a shared prepared statement,
 * bind it, run it inside a transaction and release it in a finally block. Reads bind a pooled
 * RoomSQLiteQuery and map each cursor row into an MruEntry. removeEntry opens an outer transaction
 * around the parent's delegation to deleteByComponent, whose own begin and end nest inside it, so
 * a throw anywhere rolls the removal back.
 */
package app.mru.store

import android.content.ComponentName
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import easy.launcher.data.mru.MruDatabase

class MruDaoImpl(database: MruDatabase) : MruDao(){
  val __db: RoomDatabase = database

  init {
    // Created here but not referenced afterwards
    MruEntryDeleteAdapter(database)
  }

  /**
   * A SharedSQLiteStatement reuses one compiled statement while no other caller holds it, which is
   * why every acquire below is paired with a release.
   */
  val __preparedStmtOfDeleteByComponent: SharedSQLiteStatement = MruDeleteStatement(database)

  override fun removeEntry(componentName: ComponentName) {
    __db.beginTransaction()
    try {
      super.removeEntry(componentName)
      // Reached only if the delete returned normally; otherwise endTransaction rolls the
      // transaction back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  val __preparedStmtOfUpsert: SharedSQLiteStatement = MruUpsertStatement(database)

  override fun upsert(componentName: String) {
    __db.assertNotSuspendingTransaction()
    // Released in the outer finally, so the statement is returned even when beginning the
    // transaction or the insert throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpsert.acquire()
    // Placeholders 1, 2 and 3 all take the component name (see MruUpsertStatement).
    _stmt.bindString(1, componentName)
    _stmt.bindString(2, componentName)
    _stmt.bindString(3, componentName)
    try {
      __db.beginTransaction()
      try {
        // With the query declared on MruDao.upsert, a new component gets a null id, so one is
        // generated, and a count of coalesce(null, 0) + 1 = 1. An existing row with id 5 and count
        // 3 is replaced by id 5, count 4 and the current time in milliseconds.
        _stmt.executeInsert()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpsert.release(_stmt)
    }
  }

  override fun deleteByComponent(componentName: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement =
      __preparedStmtOfDeleteByComponent.acquire()
    _stmt.bindString(1, componentName)
    try {
      __db.beginTransaction()
      try {
        // Deleting a name that has no row affects zero rows and is not treated as an error.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteByComponent.release(_stmt)
    }
  }

  override fun getMostRecent(limit: Int): ArrayList<MruEntry> {
    val _sql: String = "SELECT * FROM entry ORDER BY launch_ts DESC LIMIT ?"
    // The query comes from Room's pool with one argument slot and goes back to it in the finally
    // block, after the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // SQLite treats a negative LIMIT as no limit, so a negative value returns every row.
    _statement.bindLong(_argIndex, limit.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Columns are looked up by name once per query, and a missing column throws before any row
      // is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfComponentName: Int =
        getColumnIndexOrThrow(_cursor, "component_name")
      val _cursorIndexOfLaunchCount: Int =
        getColumnIndexOrThrow(_cursor, "launch_count")
      val _cursorIndexOfLaunchTs: Int = getColumnIndexOrThrow(_cursor, "launch_ts")
      val _result: ArrayList<MruEntry> = ArrayList<MruEntry>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: MruEntry
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpComponentName: ComponentName
        val _tmp: String = _cursor.getString(_cursorIndexOfComponentName)
        // A stored string that cannot be unflattened makes this throw; the finally block still
        // closes the cursor and releases the query.
        _tmpComponentName = ComponentName.unflattenFromString(_tmp)!!
        val _tmpLaunchCount: Int
        _tmpLaunchCount = _cursor.getInt(_cursorIndexOfLaunchCount)
        val _tmpLaunchTs: Long
        _tmpLaunchTs = _cursor.getLong(_cursorIndexOfLaunchTs)
        _item = MruEntry(_tmpId, _tmpComponentName, _tmpLaunchCount, _tmpLaunchTs)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Same row mapping as getMostRecent, ordered by launch_count instead; rows with equal counts
   * come back in an order SQLite does not define.
   */
  override fun getMostLaunched(limit: Int): ArrayList<MruEntry> {
    val _sql: String = "SELECT * FROM entry ORDER BY launch_count DESC LIMIT ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, limit.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfComponentName: Int =
        getColumnIndexOrThrow(_cursor, "component_name")
      val _cursorIndexOfLaunchCount: Int =
        getColumnIndexOrThrow(_cursor, "launch_count")
      val _cursorIndexOfLaunchTs: Int = getColumnIndexOrThrow(_cursor, "launch_ts")
      val _result: ArrayList<MruEntry> = ArrayList<MruEntry>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: MruEntry
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpComponentName: ComponentName
        val _tmp: String = _cursor.getString(_cursorIndexOfComponentName)
        _tmpComponentName = ComponentName.unflattenFromString(_tmp)!!
        val _tmpLaunchCount: Int
        _tmpLaunchCount = _cursor.getInt(_cursorIndexOfLaunchCount)
        val _tmpLaunchTs: Long
        _tmpLaunchTs = _cursor.getLong(_cursorIndexOfLaunchTs)
        _item = MruEntry(_tmpId, _tmpComponentName, _tmpLaunchCount, _tmpLaunchTs)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
