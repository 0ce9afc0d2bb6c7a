package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AppDatabaseHelper extends SQLiteOpenHelper {

    public final DatabaseSchema migrations;

    /**
     * Set by onConfigure and never cleared in this class; the other callbacks check it and only
     * call onConfigure themselves when it has not yet run on this helper.
     */
    public boolean configured;

    public AppDatabaseHelper(
            final Context context, final DatabaseSchema migrations,
            final String databaseName
    ) {
        super(context, databaseName, null, 16);

        this.migrations = migrations;
    }

    @Override
    public final void onConfigure(
            final SQLiteDatabase db
    ) {
        configured = true;
        db.rawQuery("PRAGMA locking_mode = EXCLUSIVE", new String[0]).close();
    }

    @Override
    public final void onCreate(
            final SQLiteDatabase db
    ) {
        if (!configured) {
            onConfigure(db);
        }
        // A new database migrates from version 0, so every step from an empty schema is applied.
        new SchemaMigrator(24, db, migrations, false).migrate(0);
    }

    /**
     * A downgrade only ensures configuration; no migration runs, so the schema is left as it is.
     */
    @Override
    public final void onDowngrade(
            final SQLiteDatabase db, final int oldVersion,
            final int newVersion
    ) {
        if (!configured) {
            onConfigure(db);
        }
    }

    @Override
    public final void onOpen(
            final SQLiteDatabase db
    ) {
        if (!configured) {
            onConfigure(db);
        }
    }

    @Override
    public final void onUpgrade(
            final SQLiteDatabase db, final int oldVersion,
            final int newVersion
    ) {
        if (!configured) {
            onConfigure(db);
        }
        // Migration starts from the stored old version; newVersion is not passed on.
        new SchemaMigrator(24, db, migrations, false).migrate(oldVersion);
    }
}
