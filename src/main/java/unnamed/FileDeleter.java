/*
 * Deletes one named file from the app's private storage through the given Context; delete is
 * synchronized on the instance.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class FileDeleter {

    public static final HashMap registry = new HashMap();
    public final Context context;
    public final String fileName;

    public FileDeleter(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public final synchronized void delete() {
        context.deleteFile(fileName);
    }
}
