/*
 * Lets the user choose the daily reminder time. A tap opens a time picker set to the activity's
 * calendar. The chosen time is then written back to that calendar, the preferences, the label and
 * the alarm.
 */
package app.fitness.workout.core.listeners;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import helper.reminder.alarm.ReminderAlarm;
import helper.reminder.alarm.prefs.ReminderPrefs;

import com.lannera.workout.weightlose.activities.Reminder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks the reminder time: it is stored, shown on the 12-hour clock and the alarm moves to it.
 */
public class ReminderClickListener implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {
    public Reminder activity;

    public ReminderClickListener(Reminder activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        // The last argument false gives a 12-hour picker with AM and PM.
        new TimePickerDialog(activity, this, activity.calendar.get(Calendar.HOUR_OF_DAY), activity.calendar.get(Calendar.MINUTE), false).show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        activity.selectedHour = hourOfDay;
        activity.selectedMinute = minute;
        // Only hour and minute change; the calendar keeps its date and seconds.
        activity.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        activity.calendar.set(Calendar.MINUTE, minute);
        ReminderPrefs.setReminderTime(activity, activity.calendar.getTimeInMillis());
        // For example 14:05 is shown as 2:05 PM; Locale.US keeps the AM and PM markers in English.
        activity.timeText.setText(new SimpleDateFormat("h:mm a", Locale.US).format(activity.calendar.getTime()));
        // The alarm is rescheduled last, after the new time is stored.
        ReminderAlarm.schedule(activity);
    }
}
