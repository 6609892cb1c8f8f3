/*
 * Lowers the set count by one and shows it. At one it stays at one, the same floor getAllExercises
 * gives a picked exercise.
 */
package app.ui.listener;

import android.view.View;

import com.lannera.workout.weightlose.activities.Activity_totalSet;

/**
 * One set less, down to one.
 */
public class MinusSetClickListener implements View.OnClickListener {
    public Activity_totalSet activity;

    public MinusSetClickListener(Activity_totalSet activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        if (activity.userExercise.totalSets > 1) {
            activity.userExercise.totalSets--;
        }
        activity.totalSetText.setText(String.valueOf(activity.userExercise.totalSets));
    }
}
