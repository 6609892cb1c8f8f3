/*
 * Reads and writes the reminder settings in a private SharedPreferences file named reminder, under
 * the keys time and enabled.
 */
package helper.reminder.alarm.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The daily reminder's settings: the time of day (as a timestamp whose hour and minute count)
 * and whether it is on.
 */
public class ReminderPrefs {

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("reminder", Context.MODE_PRIVATE);
    }

    public static long getReminderTime(Context context) {
        // Returns 0 when nothing is stored yet; ReminderAlarm uses only the hour and minute of
        // whatever it gets.
        return prefs(context).getLong("time", 0);
    }

    public static void setReminderTime(Context context, long time) {
        // apply writes to disk in the background, but a read in this process right after it
        // already sees the new value.
        prefs(context).edit().putLong("time", time).apply();
    }

    public static boolean isReminderEnabled(Context context) {
        return prefs(context).getBoolean("enabled", false);
    }

    public static void setReminderEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("enabled", enabled).apply();
    }
}
