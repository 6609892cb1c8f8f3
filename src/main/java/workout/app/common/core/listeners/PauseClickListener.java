/*
 * Toggles the countdown of a Day_wise_ExerciseCountDown from one button, choosing what to do by
 * the activity's isRunning field.
 */
package workout.app.common.core.listeners;

import android.view.View;

import com.lannera.workout.weightlose.activities.Day_wise_ExerciseCountDown;

/**
 * Pauses a running countdown, or resumes a paused one.
 */
public class PauseClickListener implements View.OnClickListener {
    public Day_wise_ExerciseCountDown activity;

    public PauseClickListener(Day_wise_ExerciseCountDown activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        // isRunning is read at the moment of the tap, so the same button pauses the countdown and
        // then resumes it.
        if (activity.isRunning) {
            activity.pauseTimer();
        } else {
            activity.resumeTimer();
        }
    }
}
