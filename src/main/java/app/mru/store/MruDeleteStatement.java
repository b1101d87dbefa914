/*
 * Shared Room statement that deletes every entry row whose component_name equals the single bound
 * parameter.
 */
package app.mru.store;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import easy.launcher.data.mru.MruDatabase;

public final class MruDeleteStatement extends SharedSQLiteStatement {

    public MruDeleteStatement(@NonNull MruDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "DELETE FROM entry WHERE component_name = ?";
    }
}
