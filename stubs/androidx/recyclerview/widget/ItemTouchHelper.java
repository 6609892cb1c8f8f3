// Stand-in for androidx ItemTouchHelper: drag-to-reorder rows of a RecyclerView vertically
// (swipe is not implemented).
package androidx.recyclerview.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import java.util.ArrayList;
import java.util.List;

public class ItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int ACTION_STATE_DRAG = 2;

    public RecyclerView mRecyclerView;          // attached list (set by the app)
    public Callback mCallback;
    public List<RecoverAnimation> mRecoverAnimations = new ArrayList<>();   // in flight
    public RecyclerView.OnItemTouchListener mOnItemTouchListener;
    public RecyclerView.ViewHolder mSelected;
    public int mActivePointerId = -1;
    public ItemTouchHelperGestureListener mItemTouchHelperGestureListener;
    public GestureDetectorCompat mGestureDetector;
    public float mSwipeEscapeVelocity, mMaxSwipeVelocity;
    public int mSlop;                           // touch slop
    public float mDx, mDy;                      // of the drag
    public float initialY;                      // touch Y (list coords) where the drag is anchored
    public VelocityTracker velocityTracker;

    /**
     * Nothing here attaches this helper to a list, unlike ItemTouchHelper's attachToRecyclerView,
     * so the caller must set mRecyclerView, register the touch listener and create the gesture
     * detector.
     */
    public ItemTouchHelper(Callback callback) {
        mCallback = callback;
        mOnItemTouchListener = new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mActivePointerId = e.getPointerId(0);
                    initialY = e.getY(0);
                }
                if (mGestureDetector != null) mGestureDetector.onTouchEvent(e);
                if (mSelected == null) return false;
                drag(e);   // this event is not passed to onTouchEvent, so handle it here
                return true;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                if (mGestureDetector != null) mGestureDetector.onTouchEvent(e);
                drag(e);
            }
        };
    }

    public abstract static class Callback {
        public abstract int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder holder);
        public abstract boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder target);

        // Drag flags in bits 16..23, swipe flags in bits 8..15.
        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            // Bits 0..7 stay empty here, while ItemTouchHelper also puts dragFlags | swipeFlags in
            // those idle bits.
            return ((dragFlags & 0xFF) << 16) | ((swipeFlags & 0xFF) << 8);
        }

        // True when the holder may be dragged.
        public boolean hasDragFlag(RecyclerView rv, RecyclerView.ViewHolder holder) {
            return (getMovementFlags(rv, holder) & 0xFF0000) != 0;
        }

        // Clears the row after a drag.
        public void clearView(RecyclerView rv, RecyclerView.ViewHolder holder) {
            holder.itemView.setTranslationX(0);
            holder.itemView.setTranslationY(0);
        }
    }

    // Recover animation of a released row.
    public static class RecoverAnimation {
        public final RecyclerView.ViewHolder mViewHolder;

        public RecoverAnimation(RecyclerView.ViewHolder viewHolder) {
            mViewHolder = viewHolder;
        }
    }

    /**
     * There is no onLongPress, so a long press never starts a drag here, unlike ItemTouchHelper;
     * only select starts one.
     */
    public class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        public boolean mShouldReactToLongPress = true;
    }

    public void obtainVelocityTracker() {
        releaseVelocityTracker();
        velocityTracker = VelocityTracker.obtain();
    }

    public void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    // ACTION_STATE_DRAG starts a drag on holder; (null, 0) releases the selected row.
    public void select(RecyclerView.ViewHolder holder, int actionState) {
        // The released row snaps back at once, while ItemTouchHelper first animates it back with a
        // RecoverAnimation and only then calls clearView.
        if (mSelected != null && mSelected != holder) {
            RecyclerView.ViewHolder old = mSelected;
            RecoverAnimation rec = new RecoverAnimation(old);
            mRecoverAnimations.add(rec);
            old.itemView.setTranslationX(0);
            old.itemView.setTranslationY(0);
            mCallback.clearView(mRecyclerView, old);
            mRecoverAnimations.remove(rec);
            mSelected = null;
        }
        if (holder != null && actionState == ACTION_STATE_DRAG) {
            mSelected = holder;
            if (mRecyclerView != null && mRecyclerView.getParent() != null) mRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            mActivePointerId = -1;
            releaseVelocityTracker();
        }
    }

    // Follows the finger with the selected row and swaps it with the row under its centre.
    public void drag(MotionEvent e) {
        if (mSelected == null) return;
        if (velocityTracker != null) velocityTracker.addMovement(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            select(null, 0);
            return;
        }
        if (action != MotionEvent.ACTION_MOVE) return;
        if (mActivePointerId < 0) {   // drag started without a DOWN seen by the list
            mActivePointerId = e.getPointerId(0);
            initialY = e.getY(0) - mDy;
        }
        int index = e.findPointerIndex(mActivePointerId);
        if (index < 0) return;
        float touchY = e.getY(index);
        View v = mSelected.itemView;
        mDy = touchY - initialY;
        v.setTranslationY(mDy);
        // The swap happens as soon as this centre enters another row, and the list never scrolls;
        // ItemTouchHelper waits for a move threshold of half a row and auto-scrolls near the
        // edges.
        float cx = v.getLeft() + v.getTranslationX() + v.getWidth() / 2f;
        float cy = v.getTop() + mDy + v.getHeight() / 2f;
        for (int n = 0; n < mRecyclerView.getChildCount(); n++) {
            View child = mRecyclerView.getChildAt(n);
            if (child == v || cx < child.getLeft() || cx >= child.getRight()
                    || cy < child.getTop() || cy >= child.getBottom()) continue;
            RecyclerView.ViewHolder target = mRecyclerView.getChildViewHolder(child);
            int oldTop = v.getTop();
            if (target != null && mCallback.onMove(mRecyclerView, mSelected, target)) {
                initialY += v.getTop() - oldTop;   // keep the row under the finger
                mDy = touchY - initialY;
                v.setTranslationY(mDy);
            }
            break;
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (mSelected != null && mSelected.itemView == view) select(null, 0);
    }
}
