/*
 * Keeps session tokens in a queue store backed by shared preferences and an executor. saveSession
 * appends a token's value, and loadSession reads the head entry and splits it into two parts.
 * initPreferences must run before either method, because both use the store it creates. All three
 * methods synchronize on the instance.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class SessionManager2 {
    public final SharedPreferences sharedPreferences;

    public final ScheduledThreadPoolExecutor executor;

    public SessionManager2(SharedPreferences pref, ScheduledThreadPoolExecutor executor) {
        this.executor = executor;
        this.sharedPreferences = pref;
    }
    public static WeakReference cachedWeakRef;

    public QueueStore preferenceStore;

    public synchronized SessionEntry loadSession() {
        SessionEntry session;
        String token = this.preferenceStore.peek();
        Pattern pattern = SessionEntry.PATTERN;
        session = null;
        // An empty or null head gives no session.
        if (!TextUtils.isEmpty(token)) {
            // Splitting with limit -1 keeps trailing empty parts, so only a token with exactly one
            // '!' yields a session. For example, a!b gives parts a and b, a! gives a and an empty
            // part, and a!b!c gives null.
            String[] strArr = token.split("!", -1);
            if (strArr.length != 2) {
                strArr = null;
            }
            if (strArr != null) {
                session = new SessionEntry(strArr[0], strArr[1]);
            }
        }
        return session;
    }
    public synchronized void initPreferences() {
        this.preferenceStore = QueueStore.create(this.sharedPreferences, this.executor);
    }

    public synchronized void saveSession(SessionEntry token) {
        this.preferenceStore.add(token.value);
    }
}
