/*
 * Runs when the reminder alarm fires and posts a notification whose tap starts Splash_activity.
 */
package helper.reminder.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lannera.workout.weightlose.R;
import com.lannera.workout.weightlose.activities.Splash_activity;

/**
 * Posts the daily workout notification; tapping it opens the app.
 */
public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists leaves it unchanged, so doing this on every alarm
        // does no harm and also covers the first run.
        manager.createNotificationChannel(new NotificationChannel("reminder", "Daily reminder", NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent openApp = PendingIntent.getActivity(context, 0, new Intent(context, Splash_activity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, "reminder")
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Time for today's workout")
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build();
        // Because the id is always 1, a new notification replaces yesterday's if it was not
        // dismissed; setAutoCancel above removes it once it is tapped.
        manager.notify(1, notification);
    }
}
