/*
 * Schedules and cancels exact wake-up alarms that start a service with the intent built by
 * AlarmCommands.createIntent for a given work spec id. setAlarm looks up the system id already
 * stored for the work spec through the database's SystemIdDao and reuses it; if none exists it
 * takes a fresh id from the stored "next_alarm_manager_id" counter and records the pairing. The
 * system id is the PendingIntent request code, so cancelAlarm and setAlarm match the same alarm
 * only when both use the same id and work spec id.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;

public abstract class AlarmScheduler {

    public static final String TAG = WorkLogger.tag("Alarms");

    /**
     * FLAG_NO_CREATE makes getService return null instead of creating a PendingIntent when none
     * matches this id and intent, so cancel is only called for an alarm that was actually
     * registered.
     */
    public static void cancelAlarm(Context context, int alarmId, String workSpecId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = AlarmCommands.createIntent(context, workSpecId);
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null && alarmManager != null) {
            WorkLogger.get().debug(TAG, "Cancelling existing alarm with (workSpecId, systemId) " + "(" + workSpecId + ", " + alarmId + ")", new Throwable[0]);
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setAlarm(Context context, WorkRuntime workManager, String workSpecId, long triggerAt) {
        WorkDatabase workDatabase = workManager.database;
        SystemIdDao systemIdInfoDao = workDatabase.k();
        SystemIdEntry systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        // A stored id means an alarm may already exist for this work spec, so it is cancelled
        // before being set again under the same id.
        if (systemIdInfo != null) {
            cancelAlarm(context, systemIdInfo.systemId, workSpecId);
            int systemId = systemIdInfo.systemId;
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = AlarmCommands.createIntent(context, workSpecId);
            PendingIntent pendingIntent = PendingIntent.getService(context, systemId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (alarmManager != null) {
                // Type 0 is AlarmManager.RTC_WAKEUP, so triggerAt is wall-clock time in
                // milliseconds and the alarm wakes the device.
                alarmManager.setExact(0, triggerAt, pendingIntent);
                return;
            }
            return;
        }
        int alarmId;
        // Reserve the next alarm id from the stored counter, wrapping to 0 at Integer.MAX_VALUE
        synchronized (AlarmIds.class) {
            workDatabase.c();
            try {
                Long nextAlarmManagerId = workDatabase.j().getLongValue("next_alarm_manager_id");
                if (nextAlarmManagerId == null) {
                    // With no stored counter yet, the first id handed out is 0 and the value
                    // written back is 1.
                    nextAlarmManagerId = 0L;
                }
                alarmId = nextAlarmManagerId.intValue();
                int nextAlarmId = alarmId;
                // Example: a stored value of 2147483647 gives this alarm that id and stores 0, so
                // the counter never overflows into negative ids.
                if (nextAlarmId == Integer.MAX_VALUE) nextAlarmId = 0;
                else nextAlarmId += 1;
                workDatabase.j().insertPreference(new LongPreference("next_alarm_manager_id", nextAlarmId));
                workDatabase.h();
            } finally {
                workDatabase.f();
            }
        }
        // Recording the pairing lets later setAlarm calls for this work spec reuse the id and
        // cancel the earlier alarm.
        systemIdInfoDao.insertSystemIdInfo(new SystemIdEntry(workSpecId, alarmId));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = AlarmCommands.createIntent(context, workSpecId);
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null) {
            alarmManager.setExact(0, triggerAt, pendingIntent);
        }
    }
}
