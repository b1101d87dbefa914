package app.barcode;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import coroutines.Continuation2;

@Dao
public abstract class BarcodeDao {
    @Insert
    public abstract Object insert(BarcodeEntity barcode, Continuation2<? super Long> cont);

    /**
     * Returns null when no row has this id; it blocks the calling thread.
     */
    @Query("SELECT * FROM barcode WHERE id = :id")
    public abstract BarcodeEntity findById(long id);

    /**
     * source 1 marks scanned rows and 0 marks generated rows. Both lists are newest first.
     */
    @Query("SELECT * FROM barcode WHERE source = 1 ORDER BY createdAt DESC")
    public abstract LiveData<List<BarcodeEntity>> getScannedBarcodes();

    @Query("SELECT * FROM barcode WHERE source = 0 ORDER BY createdAt DESC")
    public abstract LiveData<List<BarcodeEntity>> getGeneratedBarcodes();

    /**
     * Returns the number of rows removed, which is 0 when the id is absent.
     */
    @Delete
    public abstract int delete(BarcodeEntity barcode);
}
