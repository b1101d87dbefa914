package app.hidden2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HiddenAppInsertAdapter extends EntityInsertionAdapter<HiddenApp> {
    public HiddenAppInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // An id of 0 becomes NULL for the id column. Any other value is written as given and
        // replaces a row it conflicts with.
        return "INSERT OR REPLACE INTO `hidden_apps` (`id`,`packageName`) VALUES (nullif(?, 0),?)";
    }

    @Override
    public final void bind(@NonNull final SupportSQLiteStatement statement,
            @Nullable final HiddenApp entity) {
        // The entity is dereferenced without a check, so a null entity throws
        // NullPointerException.
        statement.bindLong(1, entity.getId());
        if (entity.getPackageName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getPackageName());
        }
    }
}
