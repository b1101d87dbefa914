/*
 * Declares table-level database operations that take table names, ContentValues and where clauses
 * with separate argument arrays. query hands its QueryCursor to the onResult callback instead of
 * returning it, so callers must read results inside that callback.
 */
package sqlite.database

import android.content.ContentValues

interface DatabaseAccess {

    fun insert(tableName: String, nullColumnHack: String?, values: ContentValues)
    fun insertOrThrow(tableName: String, nullColumnHack: String?, values: ContentValues)
  
    /**
     * Executes query and passes the resulting cursor to onResult
     */
    fun query(
        table: String,
        columns: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        groupBy: String? = null,
        having: String? = null,
        orderBy: String? = null,
        limit: String? = null,
        onResult: (QueryCursor) -> Unit
    )

    /**
     * Executes delete query
     */
    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?)

    /**
     * Unlike insert, insertOrThrow and delete, this returns an Int to the caller.
     */
    fun update(
        tableName: String,
        values: ContentValues,
        whereClause: String?,
        whereArgs: Array<String>?
    ): Int
}
