/*
 * Displays and toggles the daily reminder. It reads the stored reminder time into a Calendar,
 * prints it as 12-hour text with AM or PM, and sets the switch and the time row from the stored
 * enabled flag. Changes are handled by ReminderSwitchListener and ReminderClickListener, which get
 * this activity. Because the switch listener is attached before setChecked, applying the stored
 * state can call it if the state changes.
 */
package com.lannera.workout.weightlose.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.fitness.workout.core.listeners.ReminderClickListener;
import app.fitness.workout.core.listeners.ReminderSwitchListener;
import helper.reminder.alarm.prefs.ReminderPrefs;

import com.lannera.workout.weightlose.R;

import java.util.Calendar;

public class Reminder extends AppCompatActivity {

    public Toolbar toolbar;
    public TextView timeText;
    public SwitchCompat dailySwitch;
    public LinearLayout timerDialog;
    public Calendar calendar;
    public int selectedHour,selectedMinute;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);

        calendar = Calendar.getInstance();
        // Starts from the current time, then takes the stored reminder time in milliseconds.
        calendar.setTimeInMillis(ReminderPrefs.getReminderTime(getApplicationContext()));

        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        timeText =findViewById(R.id.remindertime);
        timerDialog =findViewById(R.id.timerdialog);
        dailySwitch =findViewById(R.id.dailynotification);

        // HOUR is 0 at both noon and midnight, so 12 is printed instead, and minutes under 10 get
        // a leading zero. For example, a stored 13:05 gives HOUR 1 and prints 1:05 PM, while 00:30
        // prints 12:30 AM.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 12)
            timeText.setText((calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR)) + ":" + (calendar.get(Calendar.MINUTE) < 10 ? "0" : "") + calendar.get(Calendar.MINUTE) + " PM");
        else
            timeText.setText((calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR)) + ":" + (calendar.get(Calendar.MINUTE) < 10 ? "0" : "") + calendar.get(Calendar.MINUTE) + " AM");

        dailySwitch.setOnCheckedChangeListener(new ReminderSwitchListener(Reminder.this));
        timerDialog.setOnClickListener(new ReminderClickListener(Reminder.this));
        // The time row is visible only while the reminder is enabled.
        if (ReminderPrefs.isReminderEnabled(getApplicationContext())){
            dailySwitch.setChecked(true);
            timerDialog.setVisibility(View.VISIBLE);
        }
        else {
            timerDialog.setVisibility(View.GONE);
            dailySwitch.setChecked(false);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
