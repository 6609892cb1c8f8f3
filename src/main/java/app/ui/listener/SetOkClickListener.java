/*
 * Ends the set screen with RESULT_OK, sending back the edited exercise together with its position.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lannera.workout.weightlose.R;
import com.lannera.workout.weightlose.activities.Activity_totalSet;

/**
 * Returns the exercise with its set count, and the position it came with.
 */
public class SetOkClickListener implements View.OnClickListener {
    public Activity_totalSet activity;

    public SetOkClickListener(Activity_totalSet activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra(activity.getString(R.string.UserExercises), activity.userExercise);
        // Echoing the position lets the caller know which list row to replace; this key is a plain
        // string, not a resource.
        intent.putExtra("position", activity.position);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
