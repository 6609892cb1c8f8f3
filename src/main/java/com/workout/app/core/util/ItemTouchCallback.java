/*
 * Turns a RecyclerView drag into moveItem calls on the listener, which owns the list and must
 * reorder it.
 */
package com.workout.app.core.util;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets rows be dragged up and down, never swiped. Each move is passed on to the listener.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {
    public ItemMoveListener listener;

    public ItemTouchCallback(ItemMoveListener listener_) {
        listener = listener_;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // Swipe flags of 0 mean no swipe gesture is ever reported.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder target) {
        listener.moveItem(from.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells the helper the move took effect, so the drag carries on from the
        // new position.
        return true;
    }

    public interface ItemMoveListener {
        void moveItem(int from, int to);
    }
}
