/*
 * Shared Room statement that records one launch of a component.
 */
package app.mru.store;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import easy.launcher.data.mru.MruDatabase;

public final class MruUpsertStatement extends SharedSQLiteStatement {

    public MruUpsertStatement(@NonNull MruDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        // Parameters 1 and 3 both take the component name. Parameter 2 fills the second column. If
        // a row exists, its id is kept and its count goes from, say, 4 to 5. A new row gets count
        // 1. The timestamp is epoch seconds times 1000.
        return "INSERT OR REPLACE INTO entry VALUES((SELECT id FROM entry WHERE component_name = ?),"
                + " ?, coalesce((SELECT launch_count FROM entry WHERE component_name = ?), 0) + 1,"
                + " strftime('%s','now') * 1000)";
    }
}
