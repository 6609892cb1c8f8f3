/*
 * Starts a drag on an ExerciseEditAdapter row the moment a finger goes down on the view this
 * listener is set on, by driving the adapter's ItemTouchHelper directly.
 */
package app.ui.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

public class DragStartListener implements View.OnTouchListener {
    public final ExerciseEditAdapter adapter;
    public final ExerciseEditAdapter.ExerciseHolder holder;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only ACTION_DOWN can start a drag. Moves and lifts fall through to return false.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Start dragging the row through the adapter's touch helper
            ItemTouchHelper touchHelper = adapter.touchHelper;
            String message;
            // A drag needs the callback to grant a drag flag for this holder and the row to be a
            // child of the helper's RecyclerView. If either check fails, the failure is only
            // logged.
            if (!touchHelper.mCallback.hasDragFlag(touchHelper.mRecyclerView, holder)) {
                message = "Start drag has been called but dragging is not enabled";
            } else {
                if (holder.itemView.getParent() == touchHelper.mRecyclerView) {
                    // A fresh velocity tracker and zeroed deltas give select a clean starting
                    // point for measuring the finger's travel.
                    touchHelper.obtainVelocityTracker();
                    touchHelper.mDy = 0.0F;
                    touchHelper.mDx = 0.0F;
                    touchHelper.select(holder, ItemTouchHelper.ACTION_STATE_DRAG);
                    // Every path returns false, leaving the event unconsumed.
                    return false;
                }
                message = "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.";
            }
            Log.e("ItemTouchHelper", message);
        }

        return false;
    }

    public DragStartListener(ExerciseEditAdapter adapter_, ExerciseEditAdapter.ExerciseHolder holder_) {
        adapter = adapter_;
        holder = holder_;
    }
}
