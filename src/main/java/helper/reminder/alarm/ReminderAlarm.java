/*
 * Schedules and cancels the daily reminder broadcast. schedule reads the stored time from
 * ReminderPrefs and keeps only its hour and minute. Both schedule and cancel build the
 * PendingIntent through pendingIntent, so they refer to the same one.
 */
package helper.reminder.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import helper.reminder.alarm.prefs.ReminderPrefs;

import java.util.Calendar;

/**
 * The daily alarm that wakes ReminderReceiver at the stored reminder time.
 */
public class ReminderAlarm {

    public static PendingIntent pendingIntent(Context context) {
        Intent intent = new Intent(context, ReminderReceiver.class);
        // The receiver and request code 0 are the same every time, so the system matches this to
        // the earlier PendingIntent. That is how cancel finds the alarm and how a new schedule
        // replaces the old one.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Sets the alarm for the next time the stored hour and minute come round, then every day.
     */
    public static void schedule(Context context) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(ReminderPrefs.getReminderTime(context));
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        next.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // Example: with 07:30 stored and the time now 09:00, today's 07:30 has passed, so the
        // first alarm is tomorrow at 07:30. A time equal to now also counts as passed.
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent(context));
    }

    public static void cancel(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent(context));
    }
}
