/*
 * Each default does nothing, so a call on a screen that overrides none of them has no effect.
 */
package app.ui.util;

/**
 * What the countdown's listeners ask of the workout screen. The screens that have no countdown
 * implement it without these steps.
 */
public interface ExerciseCallback {
    default void showCancelDialog() {
    }

    default void showCurrentExercise() {
    }

    default void moveToNextExercise() {
    }

    default void pauseTimer() {
    }

    default void resumeTimer() {
    }
}
