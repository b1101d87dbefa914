/*
 * Room DAO for the barcode table. Insert returns the new row id, and delete returns the number of
 * rows removed. The two LiveData queries split rows by source (1 or 0), newest createdAt first.
 */
package app.barcode

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
abstract class BarcodeDao {
    @Insert
    abstract suspend fun insert(barcode: BarcodeEntity): Long

    @Query("SELECT * FROM barcode WHERE id = :id")
    abstract fun findById(id: Long): BarcodeEntity?

    @Query("SELECT * FROM barcode WHERE source = 1 ORDER BY createdAt DESC")
    abstract fun getAll(): LiveData<List<BarcodeEntity>>

    @Query("SELECT * FROM barcode WHERE source = 0 ORDER BY createdAt DESC")
    abstract fun getFavourites(): LiveData<List<BarcodeEntity>>

    @Delete
    abstract fun delete(barcode: BarcodeEntity): Int
}
