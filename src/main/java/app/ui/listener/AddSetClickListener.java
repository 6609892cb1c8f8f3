/*
 * Raises the set count of the set screen's exercise by one and shows the new number; there is no
 * upper limit.
 */
package app.ui.listener;

import android.view.View;

import com.lannera.workout.weightlose.activities.Activity_totalSet;

/**
 * One set more.
 */
public class AddSetClickListener implements View.OnClickListener {
    public Activity_totalSet activity;

    public AddSetClickListener(Activity_totalSet activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        activity.userExercise.totalSets++;
        activity.totalSetText.setText(String.valueOf(activity.userExercise.totalSets));
    }
}
