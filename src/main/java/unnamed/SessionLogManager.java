/*
 * Lazily created singleton that buffers JSON events and writes them to a session log file in the
 * application's files directory. Its untyped fields do double duty: buildSnapshot reads the same
 * fields as device-snapshot properties. flushPendingEvents takes the pending events out under the
 * list's lock and passes them to appendEvents. appendEvents either extends the last session block
 * in place or writes a new headed block. getInstance does not set context, so context must be
 * assigned before any flush.
 */
package unnamed;

import android.util.Log;

import app.jt.passportphotomaker.MyApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SessionLogManager {
    /**
     * flushPendingEvents and appendEvents cast this to MyApplication, while buildSnapshot reads it
     * as a Long.
     */
    public Object context; // Application Context
    public Object sessionId;
    public Object lastSessionId;
    public Object startTime;
    public Object pendingEvents;
    public Object executor;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built manager.
     */
    public static volatile SessionLogManager instance;

    public static SessionLogManager getInstance() {
        if (instance == null) {
            synchronized (SessionLogManager.class) {
                if (instance == null) {
                    // The list and executor are filled in before the manager is assigned to
                    // instance, so no caller sees them unset.
                    SessionLogManager manager = new SessionLogManager();
                    manager.pendingEvents = new ArrayList<>();
                    manager.executor = Executors.newSingleThreadExecutor();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    // The same fields hold the snapshot properties here.
    public DeviceSnapshot buildSnapshot() {
        // Each required property that is still null adds its name; lastSessionId is optional. The
        // fields must hold the snapshot types when this runs, or the casts throw. For example,
        // with only executor and context unset, the message reads "Missing required properties:
        // ramUsed diskUsed".
        String str = "";
        if (((Integer) this.sessionId) == null) {
            str = " batteryVelocity";
        }
        if (((Boolean) this.startTime) == null) {
            str = str.concat(" proximityOn");
        }
        if (((Integer) this.pendingEvents) == null) {
            str = AnalyticsLogger.concat(str, " orientation");
        }
        if (((Long) this.executor) == null) {
            str = AnalyticsLogger.concat(str, " ramUsed");
        }
        if (((Long) this.context) == null) {
            str = AnalyticsLogger.concat(str, " diskUsed");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new DeviceSnapshot((Double) this.lastSessionId, (Integer) this.sessionId,
                (Boolean) this.startTime, (Integer) this.pendingEvents,
                (Long) this.executor, (Long) this.context);
    }

    public File flushPendingEvents(JSONObject sessionPayload) {
        // The events are copied and cleared under the list's lock, and the file write also happens
        // inside it, so flushes never overlap.
        synchronized (((ArrayList) this.pendingEvents)) {
            if (!((ArrayList) this.pendingEvents).isEmpty()) {
                ArrayList eventsToFlush = new ArrayList<>((ArrayList) this.pendingEvents);
                ((ArrayList) this.pendingEvents).clear();
                appendEvents(eventsToFlush, sessionPayload);
            }
        }
        // Returns the log file whether or not anything was written.
        return new File(((MyApplication) this.context).getFilesDir(), "passport_photo_event_log.txt");
    }

    public void appendEvents(ArrayList events, JSONObject sessionPayload) {
        File logFile = new File(((MyApplication) context).getFilesDir(), "passport_photo_event_log.txt");

        try {
            // A matching id means this session already has a block, which is extended in place.
            // The first flush in a process, or a new session id, goes to the else branch because
            // lastSessionId starts null.
            if (lastSessionId != null && ((String) lastSessionId).equals((String) sessionId)) {
                RandomAccessFile raf = new RandomAccessFile(logFile, "rw");
                long length = raf.length();

                // A file shorter than 10 bytes is left untouched, and these events are not
                // written.
                if (length < 10) {
                    raf.close();
                    return;
                }
                long pointer = length - 1;
                int bracketDepth = 0;

                // Scans backwards for the second '}' or ']' from the end. With the layout written
                // below, the last characters are "]\n}\n\n", so the scan stops on the ']' that
                // closes the events array.
                while (pointer > 0) {
                    raf.seek(pointer);
                    int c = raf.read();
                    if (c == '}' || c == ']')
                        bracketDepth++;
                    if (bracketDepth >= 2)
                        break;
                    pointer--;
                }

                if (bracketDepth >= 2) {
                    // Writing starts at that ']', overwriting it and the closing brace with the
                    // new entries and fresh closers.
                    raf.seek(pointer);
                    JSONArray eventsArray = new JSONArray();
                    for (Object event : events) {
                        eventsArray.put((JSONObject) event);
                    }

                    String newContent = eventsArray.toString(2); // Pretty print array
                    // toString(2) gives "[\n...\n]", and substring(1, length - 1) keeps only the
                    // entries. A leading comma attaches them after the existing last entry, and
                    // the array and object are then closed again.
                    String endOfUpdate = ",\n    " + newContent.substring(1, newContent.length() - 1) + "\n  ]\n}\n\n";

                    raf.write(endOfUpdate.getBytes());
                }
                raf.close();
            } else {
                // For a new session block, the session id and the events are written into the
                // caller's payload, which is then printed under a header of the session id,
                // App_version (or "Unknown") and the start time.
                sessionPayload.put("SESSION_ID", (String) this.sessionId);
                JSONArray eventsArray = new JSONArray();
                for (Object event : events) {
                    eventsArray.put((JSONObject) event);
                }
                sessionPayload.put("logs_and_breadcrumbs", eventsArray);
                String sessionBlock = "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n" +
                        "SESSION ID : " + this.sessionId + "\n" +
                        "APP VERSION : " + sessionPayload.optString("App_version", "Unknown") + "\n" +
                        "START TIME : " + this.startTime + "\n" +
                        "\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n" +
                        sessionPayload.toString(2) + "\n\n";

                // Opened in append mode, so blocks from earlier sessions are kept.
                FileWriter writer = new FileWriter(logFile, true);
                writer.append(sessionBlock);
                writer.flush();
                writer.close();

                // Recording the id sends later flushes of the same session down the in-place path.
                lastSessionId = (String) sessionId;
            }

            Log.d("SessionLogManager", "Flushed " + events.size() + " events (Smart Append)");

        } catch (Exception e) {
            Log.e("SessionLogManager", "Error in Smart Session Append", e);
        }
    }
}
