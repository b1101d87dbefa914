package app.analytics2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;

import app.cpa.data.CpaInstallEntity;

import ti.d;

import oi.x_2;

/**
 * Room DAO for cpa_install; a row whose install_ms is 0 counts as pending.
 */
@Dao
public abstract class CpaInstallDao {
    /**
     * A conflicting row is overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Object insert (CpaInstallEntity ent, d<? super x_2> c);

    @Query("SELECT * FROM cpa_install WHERE install_ms = 0 AND package_name = :packageName")
    public abstract CpaInstallEntity findByPackageName (String packageName);

    @Query("SELECT * FROM cpa_install WHERE install_ms = 0")
    public abstract ArrayList<CpaInstallEntity> getPendingInstalls ();
}
