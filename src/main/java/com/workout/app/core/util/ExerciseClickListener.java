/*
 * Reports row taps by position, and a request to delete the whole training along with an isFinish
 * flag.
 */
package com.workout.app.core.util;

/**
 * Row taps of the editable exercise list, and the removal of the whole training.
 */
public interface ExerciseClickListener {
    void onItemClick(int position);

    void onDeleteAll(boolean isFinish);
}
