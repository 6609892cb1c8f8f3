/*
 * Reacts to the reminder switch. The enabled flag is stored first. Then the time row is shown and
 * the alarm scheduled, or the row is hidden and the alarm cancelled.
 */
package app.fitness.workout.core.listeners;

import android.view.View;
import android.widget.CompoundButton;

import helper.reminder.alarm.ReminderAlarm;
import helper.reminder.alarm.prefs.ReminderPrefs;

import com.lannera.workout.weightlose.activities.Reminder;

/**
 * Turns the daily reminder on or off: stores it, shows or hides the time row and schedules or
 * cancels the alarm.
 */
public class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public Reminder activity;

    public ReminderSwitchListener(Reminder activity_) {
        activity = activity_;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ReminderPrefs.setReminderEnabled(activity, isChecked);
        if (isChecked) {
            activity.timerDialog.setVisibility(View.VISIBLE);
            ReminderAlarm.schedule(activity);
        } else {
            // GONE rather than INVISIBLE, so the row takes no space while the reminder is off.
            activity.timerDialog.setVisibility(View.GONE);
            ReminderAlarm.cancel(activity);
        }
    }
}
