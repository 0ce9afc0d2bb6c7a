/*
 * A Runnable that carries an int value and acts on it according to its kind. The constructor takes
 * the value first and the kind second. Kind 0 passes the value to Analytics.logAiProcessFinish
 * with "EditScreen", and any other kind passes it to com.facebook.appevents.h.d.
 */
package unnamed;

import app.jt.passportphotomaker.activities.EraseActivity;

public final class DeferredTask
    implements Runnable
{
    public final int kind;
    public final int value;

    public DeferredTask(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        switch (kind) {
        case 0:
        {
            int defaultMode = EraseActivity.defaultMode;
            Analytics.logAiProcessFinish("EditScreen", value);
            return;
        }

        default:
            // The call is skipped when CrashGuard reports the class as crashing, and any Throwable
            // is handed to CrashGuard instead of propagating.
            if(!CrashGuard.isCrashing(com.facebook.appevents.h.class)) {
                try {
                    com.facebook.appevents.h.d(value);
                }
                catch(Throwable throwable) {
                    CrashGuard.handleThrowable(com.facebook.appevents.h.class, throwable);
                }
            }
            return;
        }
    }
}
