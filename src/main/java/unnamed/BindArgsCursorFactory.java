/*
 * Cursor factory that binds one fixed array of arguments to every query it builds a cursor for.
 * The same array is reused for each cursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class BindArgsCursorFactory implements SQLiteDatabase.CursorFactory {

    public final Object[] bindArgs;

    public BindArgsCursorFactory(Object[] bindArgs) {
        this.bindArgs = bindArgs;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // Binding comes before the cursor is built, so the arguments are in place when the cursor
        // first runs the query.
        DatabaseHolder.bind(query, this.bindArgs);
        return new SQLiteCursor(driver, editTable, query);
    }
}
