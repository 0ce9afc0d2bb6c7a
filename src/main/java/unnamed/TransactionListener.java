/*
 * Forwards SQLite transaction begin and commit callbacks to the database holder's helper; rollback
 * is ignored.
 */
package unnamed;

import android.database.sqlite.SQLiteTransactionListener;

public final class TransactionListener implements SQLiteTransactionListener {
    /**
     * The holder whose helper is notified for each transaction this listener is attached to.
     */
    public final DatabaseHolder database;

    public TransactionListener(DatabaseHolder database) {
        this.database = database;
    }

    @Override
    public final void onBegin() {
        this.database.helper.onTransactionBegin();
    }

    @Override
    public final void onCommit() {
        this.database.helper.onTransactionCommit();
    }

    @Override
    public final void onRollback() {
    }
}
