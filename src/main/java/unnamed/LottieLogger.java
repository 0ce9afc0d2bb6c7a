package unnamed;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLogger {
    public static final WarningLogger logger = new WarningLogger();

    public static void reset() {
        logger.getClass();
    }

    /**
     * Each message text is logged at most once under the tag LOTTIE, because the text goes into
     * one shared set after logging.
     */
    public static void warnOnce(String s) {
        LottieLogger.logger.getClass();
        HashSet loggedMessages = WarningLogger.loggedMessages;
        if (loggedMessages.contains(s)) {
            return;
        }
        Log.w("LOTTIE", s, null);
        loggedMessages.add(s);
    }

    /**
     * Only the text is recorded, so the same text with a different throwable is not logged again.
     */
    public static void warnOnceWithThrowable(String s, Throwable throwable) {
        LottieLogger.logger.getClass();
        HashSet loggedMessages = WarningLogger.loggedMessages;
        if (loggedMessages.contains(s)) {
            return;
        }
        Log.w("LOTTIE", s, throwable);
        loggedMessages.add(s);
    }
}
