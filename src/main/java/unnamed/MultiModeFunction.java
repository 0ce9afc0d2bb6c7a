/*
 * A single function class that chooses one of six behaviours by its mode, and the shared static
 * instances fix mode at 0 to 5. Mode 0 narrows an element to SelectedElement, or returns null.
 * Mode 1 formats a map entry as an indented "name = value" line. Mode 2 checks a Context and
 * returns EmptyResult.INSTANCE. Modes 3 and 4 log a DataCorruptionException with the current
 * process name and return ReplacementData(true). The default branch, reached by mode 5, reports
 * whether a Resources configuration is in night mode. Each branch casts the argument to its own
 * expected type, so a mismatched argument throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import java.util.Map;

public final class MultiModeFunction extends AbstractFunction implements ObjectFunction {
    public static final MultiModeFunction MODE_FILTER = new MultiModeFunction(1, 0);
    public static final MultiModeFunction MODE_ENTRY_FORMAT = new MultiModeFunction(1, 1);
    public static final MultiModeFunction MODE_CONTEXT_NOOP = new MultiModeFunction(1, 2);
    public static final MultiModeFunction MODE_FIREBASE_LOG = new MultiModeFunction(1, 3);
    public static final MultiModeFunction MODE_SETTINGS_LOG = new MultiModeFunction(1, 4);
    public static final MultiModeFunction MODE_DARK_MODE = new MultiModeFunction(1, 5);
    /**
     * Any value outside 0 to 4 falls through to the Resources check.
     */
    public final int mode;

    public MultiModeFunction(int argCount, int mode) {
        super(argCount);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (mode) {
            case 0: {
                BaseElement element = (BaseElement) arg;
                // instanceof is false for null, so a null argument also yields null.
                if (!(element instanceof SelectedElement)) {
                    return null;
                }
                return (SelectedElement) element;
            }
            case 1: {
                Map.Entry entry = (Map.Entry) arg;
                Checks.checkNotNullParameter(entry, "entry");
                // The key must be a PreferenceKey. For example, a key named timeout with the value
                // 30 yields "  timeout = 30", with two leading spaces.
                return "  " + ((PreferenceKey) entry.getKey()).name + " = " + entry.getValue();
            }
            case 2: {
                Checks.checkNotNullParameter((Context) arg, "it");
                return EmptyResult.INSTANCE;
            }
            case 3: {
                DataCorruptionException ex = (DataCorruptionException) arg;
                Checks.checkNotNullParameter(ex, "ex");
                String processName;
                // On API 33 and up the name comes from Api33Impl. On 28 to 32, Api28Impl is tried
                // first and ProcessNameReader is used if it returns null. Below 28 the reader is
                // used directly. A null from the reader becomes an empty string, so the message
                // can still be built.
                if (Build.VERSION.SDK_INT >= 33) {
                    processName = Api33Impl.myProcessName();
                    Checks.checkNotNullExpressionValue(processName, "myProcessName()");
                } else if (Build.VERSION.SDK_INT < 28 || (processName = Api28Impl.getProcessName()) == null) {
                    processName = ProcessNameReader.readProcessName();
                    if (processName == null) {
                        processName = "";
                    }
                }
                Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in " +
                        processName + '.', ex);
                return new ReplacementData(true);
            }
            case 4: {
                DataCorruptionException ex = (DataCorruptionException) arg;
                Checks.checkNotNullParameter(ex, "ex");
                String processName;
                if (Build.VERSION.SDK_INT >= 33) {
                    processName = Api33Impl.myProcessName();
                    Checks.checkNotNullExpressionValue(processName, "myProcessName()");
                } else if (Build.VERSION.SDK_INT < 28 || (processName = Api28Impl.getProcessName()) == null) {
                    processName = ProcessNameReader.readProcessName();
                    if (processName == null) {
                        processName = "";
                    }
                }
                // Same process name lookup and return value as mode 3; only the log tag and
                // message differ.
                Log.w("SessionsSettings", "CorruptionException in settings DataStore in " +
                        processName + '.', ex);
                return new ReplacementData(true);
            }
            default: {
                Resources resources = (Resources) arg;
                Checks.checkNotNullParameter(resources, "resources");
                // Masking with 48 keeps the night bits of uiMode (UI_MODE_NIGHT_MASK), and 32 is
                // UI_MODE_NIGHT_YES. Undefined (0) and "no" (16) both give false.
                return (resources.getConfiguration().uiMode & 48) == 32;
            }
        }
    }
}
