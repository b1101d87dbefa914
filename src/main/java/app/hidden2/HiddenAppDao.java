/*
 * Room DAO for the hidden_apps table: it observes every row, looks one up by package name, inserts
 * in bulk and deletes by package name.
 */
package app.hidden2;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public abstract class HiddenAppDao {

  @Query("SELECT * FROM hidden_apps")
  public abstract LiveData<List<HiddenApp>> getAll();

  /**
   * Yields null when no row matches, and the first row when several do.
   */
  @Query("SELECT * FROM hidden_apps WHERE packageName = :packageName")
  public abstract HiddenApp findByPackageName(String packageName);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertAll(List<HiddenApp> hiddenApps);

  @Query("DELETE FROM hidden_apps WHERE packageName = :packageName")
  public abstract void deleteByPackageName(String packageName);

}
