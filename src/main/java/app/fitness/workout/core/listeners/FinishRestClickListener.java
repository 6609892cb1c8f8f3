/*
 * Runs when a rest day is finished: its one DayWiseActivity row is marked done, and the rest
 * screen closes, answering its caller.
 */
package app.fitness.workout.core.listeners;

import android.content.Intent;
import android.view.View;

import app.ui.common.AppConstants;

import com.lannera.workout.weightlose.activities.RestActivity;

/**
 * Marks the rest day done and reports it with RESULT_REST.
 */
public class FinishRestClickListener implements View.OnClickListener {
    public RestActivity activity;

    public FinishRestClickListener(RestActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        activity.database.markExerciseDone(activity.restId);
        Intent intent = new Intent();
        // Day_wise_ActivityInformation reads this flag under RESULT_REST and passes it on as
        // isActivityFinish.
        intent.putExtra("isRestFinish", true);
        activity.setResult(AppConstants.RESULT_REST, intent);
        activity.closeActivity();
    }
}
