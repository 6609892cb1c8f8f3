/*
 * Forwards a button tap to the ExerciseCallback's showCurrentExercise. The tapped view is not
 * used, so the callback alone decides what is shown.
 */
package workout.app.common.core.listeners;

import android.view.View;

import app.ui.util.ExerciseCallback;

/**
 * Skips the rest of the countdown and shows the exercise at once.
 */
public class StartClickListener implements View.OnClickListener {
    public ExerciseCallback callback;

    public StartClickListener(ExerciseCallback callback_) {
        callback = callback_;
    }

    @Override
    public void onClick(View v) {
        callback.showCurrentExercise();
    }
}
