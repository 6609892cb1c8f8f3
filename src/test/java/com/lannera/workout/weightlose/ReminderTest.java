/*
 * Checks the daily reminder end to end: the alarm scheduled at the first launch, the Reminder
 * screen's time picker and switch, what ReminderPrefs and the AlarmManager hold afterwards, and
 * the notification the alarm's receiver posts. Tests reach the screen through the main menu with
 * openReminder and change the time with pick. They read the single scheduled alarm through
 * Robolectric's alarm manager shadow in assertAlarmAt. Reopening the screen after each change
 * checks that the value was stored and read back, not just shown.
 */
package com.lannera.workout.weightlose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lannera.workout.weightlose.activities.MainActivity;
import com.lannera.workout.weightlose.activities.Reminder;
import com.lannera.workout.weightlose.activities.Splash_activity;

import helper.reminder.alarm.ReminderReceiver;
import helper.reminder.alarm.prefs.ReminderPrefs;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest extends AppRun {

    // The daily reminder: on at 8:00 AM from the first launch, moved with the time picker, and
    // its alarm posts a notification that opens the app.
    @Test
    public void reminderStartsAtEightMovesToThePickedTimeAndNotifies() throws Exception {
        MainActivity main = launch();
        // No screen is open yet, so the 8:00 alarm comes from the launch alone.
        assertAlarmAt(8, 0);

        Reminder reminder = openReminder(main);
        assertEquals("8:00 AM", time(reminder));
        assertTrue(((SwitchCompat) reminder.findViewById(R.id.dailynotification)).isChecked());
        assertEquals(View.VISIBLE, reminder.findViewById(R.id.timerdialog).getVisibility());

        // 13:05 in the picker shows as 1:05 PM and moves the single alarm to 13:05 rather than
        // adding a second one.
        pick(reminder, 13, 5);
        assertEquals("1:05 PM", time(reminder));
        assertAlarmAt(13, 5);
        // A fresh Reminder screen reads back the stored time.
        assertEquals("1:05 PM", time(openReminder(main)));

        // The alarm fires: its receiver posts the notification, which opens the launcher.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        // Idling lets the receiver run, and exactly one notification results.
        idle();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The notification's saved intent targets Splash_activity, so tapping it opens the app
        // from its start screen.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Splash_activity.class.getName(), opens.getComponent().getClassName());
    }

    // The switch stores the setting, hides or shows the time row and cancels or schedules the alarm.
    @Test
    public void switchCancelsAndSchedulesTheAlarm() throws Exception {
        MainActivity main = launch();
        Reminder reminder = openReminder(main);
        // One click turns the reminder off: the preference is cleared and no alarm stays
        // scheduled.
        reminder.findViewById(R.id.dailynotification).performClick();
        assertFalse(ReminderPrefs.isReminderEnabled(app()));
        assertNull(alarms().peekNextScheduledAlarm());

        reminder = openReminder(main);
        SwitchCompat dailySwitch = reminder.findViewById(R.id.dailynotification);
        assertFalse(dailySwitch.isChecked());
        // When switched off, the time row is GONE, not just invisible.
        assertEquals(View.GONE, reminder.findViewById(R.id.timerdialog).getVisibility());
        assertNull(alarms().peekNextScheduledAlarm());

        // Switching back on schedules 8:00 again, because no time was picked in this test.
        dailySwitch.performClick();
        assertTrue(ReminderPrefs.isReminderEnabled(app()));
        assertEquals(View.VISIBLE, reminder.findViewById(R.id.timerdialog).getVisibility());
        assertAlarmAt(8, 0);
    }

    // Noon and midnight read 12 on the 12-hour clock, both when picked and when the screen reopens.
    @Test
    public void noonAndMidnightShowAsTwelve() throws Exception {
        MainActivity main = launch();
        Reminder reminder = openReminder(main);
        // At hours 12 and 0, a 24-to-12 conversion could give 0; both must show 12.
        pick(reminder, 12, 0);
        assertEquals("12:00 PM", time(reminder));
        assertEquals("12:00 PM", time(openReminder(main)));
        reminder = openReminder(main);
        pick(reminder, 0, 7);
        assertEquals("12:07 AM", time(reminder));
        assertEquals("12:07 AM", time(openReminder(main)));
        // Hour 0 in the alarm is midnight, so 12:07 AM fires at 00:07.
        assertAlarmAt(0, 7);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Robolectric's shadow of the system alarm manager, which records scheduled alarms and can
     * fire them.
     */
    static org.robolectric.shadows.ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    static Reminder openReminder(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.reminder);
        return next(main, Reminder.class);
    }

    static String time(Reminder reminder) {
        return ((TextView) reminder.findViewById(R.id.remindertime)).getText().toString();
    }

    /** Taps the time row, sets the picker to the time and presses OK. */
    static void pick(Reminder reminder, int hour, int minute) {
        reminder.findViewById(R.id.timerdialog).performClick();
        // The latest dialog is the one the tap opened, cast to TimePickerDialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        // OK must also dismiss the picker.
        assertFalse(picker.isShowing());
    }

    /** The daily alarm goes to ReminderReceiver at the next hour:minute to come. */
    static void assertAlarmAt(int hour, int minute) {
        ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // Exactly one alarm may be scheduled, so changing the time must replace the old alarm.
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertEquals(ReminderReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // It repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        // Within the coming day (a minute's slack for the time the test itself takes).
        long now = System.currentTimeMillis();
        // For example, in a run at 9:00 an 8:00 alarm must be set for tomorrow, since this
        // morning's is more than a minute past.
        assertTrue(alarm.triggerAtTime > now - 60000 && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY);
    }
}
