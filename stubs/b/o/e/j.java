// Stand-in for androidx ItemTouchHelper: drag-to-reorder rows of a RecyclerView vertically
// (swipe is not implemented).
package b.o.e;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class j extends RecyclerView.m implements RecyclerView.p {
    public static final int UP = 1;
    public static final int DOWN = 2;

    public RecyclerView r;                      // attached list (set by the app)
    public d m;                                 // callback
    public List<f> p = new ArrayList<>();       // recover animations in flight
    public RecyclerView.s B;                    // item touch listener
    public RecyclerView.ViewHolder x;           // selected row
    public int y = -1;                          // active pointer id
    public e_2 A;
    public b.g.k.c_2 z;
    public float f, g;                          // swipe escape velocities
    public int q_2;                             // touch slop
    public float h, i;                          // dx, dy of the drag
    public float initialY;                      // touch Y (list coords) where the drag is anchored
    public VelocityTracker velocityTracker;

    public j(d callback) {
        m = callback;
        B = new RecyclerView.s() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    y = e.getPointerId(0);
                    initialY = e.getY(0);
                }
                if (z != null) z.a(e);
                if (x == null) return false;
                drag(e);   // this event is not passed to onTouchEvent, so handle it here
                return true;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                if (z != null) z.a(e);
                drag(e);
            }
        };
    }

    // Callback base.
    public abstract static class d {
        public abstract int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder holder);
        public abstract boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder target);

        // Drag flags in bits 16..23, swipe flags in bits 8..15.
        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return ((dragFlags & 0xFF) << 16) | ((swipeFlags & 0xFF) << 8);
        }

        // True when the holder may be dragged.
        public boolean d(RecyclerView rv, RecyclerView.ViewHolder holder) {
            return (getMovementFlags(rv, holder) & 0xFF0000) != 0;
        }

        // Clears the row after a drag.
        public void a(RecyclerView rv, RecyclerView.ViewHolder holder) {
            holder.itemView.setTranslationX(0);
            holder.itemView.setTranslationY(0);
        }
    }

    // Recover animation of a released row.
    public static class f {
        public final RecyclerView.ViewHolder e;

        public f(RecyclerView.ViewHolder e) {
            this.e = e;
        }
    }

    public class e_2 extends GestureDetector.SimpleOnGestureListener {
        public boolean b = true;
    }

    // Obtains a fresh VelocityTracker.
    public void a() {
        b();
        velocityTracker = VelocityTracker.obtain();
    }

    // Recycles the VelocityTracker.
    public void b() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    // Selects holder: actionState 2 starts a drag on it; (null, 0) releases the selected row.
    public void c(RecyclerView.ViewHolder holder, int actionState) {
        if (x != null && x != holder) {
            RecyclerView.ViewHolder old = x;
            f rec = new f(old);
            p.add(rec);
            old.itemView.setTranslationX(0);
            old.itemView.setTranslationY(0);
            m.a(r, old);
            p.remove(rec);
            x = null;
        }
        if (holder != null && actionState == 2) {
            x = holder;
            if (r != null && r.getParent() != null) r.getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            y = -1;
            b();
        }
    }

    // Follows the finger with the selected row and swaps it with the row under its centre.
    public void drag(MotionEvent e) {
        if (x == null) return;
        if (velocityTracker != null) velocityTracker.addMovement(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            c(null, 0);
            return;
        }
        if (action != MotionEvent.ACTION_MOVE) return;
        if (y < 0) {   // drag started without a DOWN seen by the list
            y = e.getPointerId(0);
            initialY = e.getY(0) - i;
        }
        int index = e.findPointerIndex(y);
        if (index < 0) return;
        float touchY = e.getY(index);
        View v = x.itemView;
        i = touchY - initialY;
        v.setTranslationY(i);
        float cx = v.getLeft() + v.getTranslationX() + v.getWidth() / 2f;
        float cy = v.getTop() + i + v.getHeight() / 2f;
        for (int n = 0; n < r.getChildCount(); n++) {
            View child = r.getChildAt(n);
            if (child == v || cx < child.getLeft() || cx >= child.getRight()
                    || cy < child.getTop() || cy >= child.getBottom()) continue;
            RecyclerView.ViewHolder target = r.getChildViewHolder(child);
            int oldTop = v.getTop();
            if (target != null && m.onMove(r, x, target)) {
                initialY += v.getTop() - oldTop;   // keep the row under the finger
                i = touchY - initialY;
                v.setTranslationY(i);
            }
            break;
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (x != null && x.itemView == view) c(null, 0);
    }
}
