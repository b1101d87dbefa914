/*
 * Binds a CpaInstallEntity to an insert statement for the cpa_install table, used by
 * CpaInstallDaoImpl. A row that clashes on a unique key is replaced rather than rejected.
 */
package app.analytics2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cpa.data.CpaInstallEntity;

public final class CpaInstallInsertAdapter extends EntityInsertionAdapter<CpaInstallEntity> {
    public CpaInstallInsertAdapter (RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery () {
        return "INSERT OR REPLACE INTO `cpa_install` (`id`,`package_name`,`click_ms`,`install_ms`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind (@NonNull SupportSQLiteStatement statement, @Nullable CpaInstallEntity entity) {
        // Placeholder indexes 1 to 4 follow the column list in createQuery, so changing one means
        // changing the other.
        statement.bindLong(1, entity.getId());
        if (entity.getPackageName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getPackageName());
        }
        statement.bindLong(3, entity.getClickMs());
        statement.bindLong(4, entity.getInstallMilliseconds());
    }
}
