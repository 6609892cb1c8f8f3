/*
 * Wires the save button of the add-training screen to AddTraining.showTitleDialog; naming and
 * saving happen in that activity.
 */
package app.ui.listener;

import android.view.View;

import com.lannera.workout.weightlose.activities.AddTraining;

/**
 * The save button: asks for the training's name.
 */
public class AddExerciseClickListener implements View.OnClickListener {
    public AddTraining activity;

    public AddExerciseClickListener(AddTraining activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        activity.showTitleDialog();
    }
}
