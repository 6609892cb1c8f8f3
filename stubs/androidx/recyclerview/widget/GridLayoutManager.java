// Stand-in for androidx GridLayoutManager: RecyclerView lays out spanCount rows side by side.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // A count below 1 is clamped here; GridLayoutManager throws IllegalArgumentException.
        this.spanCount = Math.max(1, spanCount);
    }
}
