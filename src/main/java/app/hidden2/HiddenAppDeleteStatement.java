/*
 * Supplies the delete-by-package-name SQL to Room's SharedSQLiteStatement, which compiles it and
 * lends it out through acquire and release.
 */
package app.hidden2;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HiddenAppDeleteStatement extends SharedSQLiteStatement {
    public HiddenAppDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM hidden_apps WHERE packageName = ?";
    }
}
