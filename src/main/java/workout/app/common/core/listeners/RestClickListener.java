/*
 * Forwards a button tap to the ExerciseCallback's moveToNextExercise. The tapped view is not used,
 * so one instance can serve several buttons.
 */
package workout.app.common.core.listeners;

import android.view.View;

import app.ui.util.ExerciseCallback;

/**
 * The exercise is done: on to the rest before the next one.
 */
public class RestClickListener implements View.OnClickListener {
    public ExerciseCallback callback;

    public RestClickListener(ExerciseCallback callback_) {
        callback = callback_;
    }

    @Override
    public void onClick(View v) {
        callback.moveToNextExercise();
    }
}
