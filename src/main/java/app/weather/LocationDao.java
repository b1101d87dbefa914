/*
 * Room DAO for the location table: lookup by id, an observable list of all rows, insert that
 * replaces on conflict and returns row ids, and delete that returns rows affected.
 */
package app.weather;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LocationDao {

    @Query("SELECT * FROM location WHERE id = :id")
    LocationEntity findById(long id);

    @Query("SELECT * FROM location")
    LiveData<List<LocationEntity>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insert(LocationEntity... toInsert);

    @Delete
    int delete(LocationEntity toDelete);
}
