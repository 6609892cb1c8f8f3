/*
 * Gathers values shared across screens: request and result codes for activity results, the 30-day
 * plan's type id, and date and countdown settings. It also holds helpers for images and for the
 * reminder setup on first launch.
 */
package app.ui.common;

import android.content.Context;

import com.workout.app.core.util.ExerciseUtils;

import helper.reminder.alarm.ReminderAlarm;
import helper.reminder.alarm.prefs.ReminderPrefs;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AppConstants {
    // Request codes
    public static final int REQUEST_CODE = 1;
    public static final int REQUEST_DAY_INFO = 2;
    public static final int REQUEST_EDIT_EXERCISE = 3;
    public static final int FINISH_REQUEST_CODE = 4;
    // Result codes
    public static final int RESULT_CODE = 5;
    /**
     * The result codes 5 to 8 differ from each other and from the request codes, so
     * onActivityResult can branch on them alone.
     */
    public static final int FINISH_RESULT = 6;
    public static final int RESULT_DELETE = 7;
    public static final int RESULT_REST = 8;

    /**
     * The type id of the 30-day plan, stored as its level "Medium".
     */
    public static final int difficultyLevel = 2;
    /**
     * Same value as difficultyLevel, 2.
     */
    public static final int PROGRESS_KEY = difficultyLevel;
    public static final int TOTAL_DAYS = 30;
    public static final int DEFAULT_STATUS = 0;
    /**
     * Day, short month name and four-digit year, with month names in the device's locale.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    // The countdown ring runs 15 seconds, one tick a second.
    public static final long COUNTDOWN_TIME = 15000;
    public static final long COUNTDOWN_INTERVAL = 1000;

    /**
     * Returns the images folder inside the app's private files directory and creates it if it is
     * missing; mkdirs does nothing when it already exists.
     */
    public static File getImageDirectory(Context context) {
        File directory = new File(context.getFilesDir(), "images");
        directory.mkdirs();
        return directory;
    }

    public static int getImageResource(int exerciseId) {
        return ExerciseUtils.getImageResource(exerciseId);
    }

    /**
     * Same lookup as getImageResource.
     */
    public static int getExerciseImage(int exerciseId) {
        return ExerciseUtils.getImageResource(exerciseId);
    }

    /**
     * The daily reminder starts on, at 8:00 AM.
     */
    public static void initOnFirstLaunch(Context context) {
        // Today's date and the current seconds are kept; only hour and minute are set.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        ReminderPrefs.setReminderTime(context, calendar.getTimeInMillis());
        ReminderPrefs.setReminderEnabled(context, true);
    }

    /**
     * Only schedules the alarm; it writes no preference.
     */
    public static void setupOnFirstLaunch(Context context) {
        ReminderAlarm.schedule(context);
    }
}
