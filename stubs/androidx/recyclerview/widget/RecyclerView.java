// Stand-in for androidx RecyclerView: a non-scrolling list/grid that keeps one holder per item,
// with item decorations, child attach listeners and item touch listeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager layoutManager;
    @SuppressWarnings("rawtypes")
    public Adapter adapter;
    public final List<ViewHolder> holders = new ArrayList<>();   // in child order
    public final List<ItemDecoration> decorations = new ArrayList<>();
    public final List<OnChildAttachStateChangeListener> attachListeners = new ArrayList<>();
    public final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    public OnItemTouchListener activeTouch;   // listener that owns the current gesture

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Item decoration; onDraw is called before the rows are drawn.
    public abstract static class ItemDecoration {
        /**
         * There is no State argument here and no onDrawOver or getItemOffsets, unlike
         * RecyclerView's ItemDecoration.
         */
        public void onDraw(Canvas c, RecyclerView parent) {
        }
    }

    // Told when a row view is added to or removed from the list.
    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(View view);
        void onChildViewDetachedFromWindow(View view);
    }

    // Item touch listener; the first to return true from onInterceptTouchEvent gets the gesture.
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);
        void onTouchEvent(RecyclerView rv, MotionEvent e);
    }

    // Adapter change observable: the data set changed, or one item moved.
    public static class AdapterDataObservable {
        public final List<RecyclerView> views = new ArrayList<>();

        public void notifyChanged() {
            for (RecyclerView rv : new ArrayList<>(views)) rv.dataSetChanged();
        }

        public void notifyItemMoved(int from, int to) {
            for (RecyclerView rv : new ArrayList<>(views)) rv.itemMoved(from, to);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();

        public final void notifyItemMoved(int from, int to) {
            mObservable.notifyItemMoved(from, to);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public int mPosition = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        // Current position of the row, -1 if not shown.
        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    public void setLayoutManager(LinearLayoutManager lm) {
        layoutManager = lm;
        requestLayout();
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.mObservable.views.remove(this);
        removeRowsFrom(0);
        this.adapter = adapter;
        if (adapter != null) adapter.mObservable.views.add(this);
        dataSetChanged();
    }

    @SuppressWarnings("rawtypes")
    public Adapter getAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration deco) { decorations.add(deco); invalidate(); }
    public void removeItemDecoration(ItemDecoration deco) { decorations.remove(deco); invalidate(); }
    public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener l) { attachListeners.add(l); }
    public void removeOnChildAttachStateChangeListener(OnChildAttachStateChangeListener l) { attachListeners.remove(l); }
    public void addOnItemTouchListener(OnItemTouchListener l) { touchListeners.add(l); }
    public void removeOnItemTouchListener(OnItemTouchListener l) { touchListeners.remove(l); if (activeTouch == l) activeTouch = null; }

    // Holder whose itemView is this direct child, or null.
    public ViewHolder getChildViewHolder(View child) {
        // A view that is not a direct child gives null here; RecyclerView throws
        // IllegalArgumentException when the view has another parent.
        for (ViewHolder h : holders) if (h.itemView == child) return h;
        return null;
    }

    // Holder of the row that contains this view (any depth), or null.
    public ViewHolder findContainingViewHolder(View view) {
        View v = view;
        while (v != null && v.getParent() != this) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v == null ? null : getChildViewHolder(v);
    }

    // Rebinds every row, creating or removing holders so there is one per item.
    @SuppressWarnings("unchecked")
    public void dataSetChanged() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        removeRowsFrom(count);
        while (holders.size() < count) {
            // The view type is always 0 here; RecyclerView passes getItemViewType(position), which
            // this Adapter lacks.
            ViewHolder h = adapter.onCreateViewHolder(this, 0);
            holders.add(h);
            addView(h.itemView);
            for (OnChildAttachStateChangeListener l : new ArrayList<>(attachListeners)) l.onChildViewAttachedToWindow(h.itemView);
        }
        for (int n = 0; n < count; n++) {
            holders.get(n).mPosition = n;
            adapter.onBindViewHolder(holders.get(n), n);
        }
        requestLayout();
        invalidate();
    }

    public void removeRowsFrom(int count) {
        while (holders.size() > count) {
            ViewHolder h = holders.remove(holders.size() - 1);
            for (OnChildAttachStateChangeListener l : new ArrayList<>(attachListeners)) l.onChildViewDetachedFromWindow(h.itemView);
            removeView(h.itemView);
            h.mPosition = -1;
        }
    }

    // Moves one row (list semantics) without re-adding its view, then lays the rows out at once.
    public void itemMoved(int from, int to) {
        // The move takes effect at once; RecyclerView's default item animator animates it.
        if (from == to || from < 0 || to < 0 || from >= holders.size() || to >= holders.size()) return;
        ViewHolder h = holders.remove(from);
        holders.add(to, h);
        detachViewFromParent(h.itemView);
        attachViewToParent(h.itemView, to, h.itemView.getLayoutParams());
        for (int n = 0; n < holders.size(); n++) holders.get(n).mPosition = n;
        layoutRows();
        invalidate();
    }

    public int spans() {
        // Without a layout manager this still lays out one column, while RecyclerView skips
        // layout.
        return layoutManager == null ? 1 : Math.max(1, layoutManager.spanCount);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int n = spans();
        int colW = Math.max(0, width - getPaddingLeft() - getPaddingRight()) / n;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int total = getPaddingTop() + getPaddingBottom(), rowH = 0;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int hMargins = lp.leftMargin + lp.rightMargin, vMargins = lp.topMargin + lp.bottomMargin;
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, colW - hMargins), MeasureSpec.EXACTLY),
                    getChildMeasureSpec(unspecified, vMargins, lp.height));
            rowH = Math.max(rowH, child.getMeasuredHeight() + vMargins);
            if (k % n == n - 1 || k == getChildCount() - 1) {
                total += rowH;
                rowH = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(total, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutRows();
    }

    // Rows top to bottom, spans() per row, each column width/spans wide.
    public void layoutRows() {
        int n = spans();
        int colW = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight()) / n;
        int top = getPaddingTop(), rowH = 0;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + (k % n) * colW + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            rowH = Math.max(rowH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            if (k % n == n - 1 || k == getChildCount() - 1) {
                top += rowH;
                rowH = 0;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (ItemDecoration deco : decorations) deco.onDraw(canvas, this);
        super.dispatchDraw(canvas);
    }

    // Asks each item touch listener; the first that returns true owns the gesture.
    public boolean pickTouchListener(MotionEvent e) {
        for (OnItemTouchListener l : new ArrayList<>(touchListeners)) {
            if (l.onInterceptTouchEvent(this, e)) {
                activeTouch = l;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) activeTouch = null;
        boolean intercept = activeTouch != null || pickTouchListener(e);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) activeTouch = null;
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (activeTouch != null) activeTouch.onTouchEvent(this, e);
        else pickTouchListener(e);   // the picked listener saw this event in its intercept
        boolean handled = activeTouch != null;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) activeTouch = null;
        return handled;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Plain MarginLayoutParams are used here; RecyclerView uses its own LayoutParams subclass,
        // which holds the row's ViewHolder.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams lp) {
        return lp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) lp) : new MarginLayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams lp) {
        return lp instanceof MarginLayoutParams;
    }
}
