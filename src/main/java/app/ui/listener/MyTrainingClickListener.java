/*
 * Opens the custom training list with startActivity, not for a result, so MainActivity gets
 * nothing back when that screen closes.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.lannera.workout.weightlose.activities.MainActivity;
import com.lannera.workout.weightlose.activities.MyTraining;

/**
 * Opens the list of custom trainings.
 */
public class MyTrainingClickListener implements View.OnClickListener {
    public MainActivity activity;

    public MyTrainingClickListener(MainActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MyTraining.class));
    }
}
