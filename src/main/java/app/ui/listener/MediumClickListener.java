/*
 * Opens the day list of the 30-day plan and waits for its result.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.ui.common.AppConstants;

import com.lannera.workout.weightlose.R;
import com.lannera.workout.weightlose.activities.AllDayDetails;
import com.lannera.workout.weightlose.activities.MainActivity;

/**
 * Opens the days of the 30-day plan. MainActivity refreshes its progress on REQUEST_CODE.
 */
public class MediumClickListener implements View.OnClickListener {
    public MainActivity activity;

    public MediumClickListener(MainActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AllDayDetails.class);
        // The key comes from a string resource and the value is difficultyLevel, 2, the plan's
        // type id in DatabaseHelper.
        intent.putExtra(activity.getString(R.string.typeId), AppConstants.difficultyLevel);
        // REQUEST_CODE, 1, is the code the result comes back with.
        activity.startActivityForResult(intent, AppConstants.REQUEST_CODE);
    }
}
