// Stand-in for androidx LinearLayoutManager: only tells RecyclerView how many columns to use
// (always 1 here); rows are always stacked vertically.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public int orientation = VERTICAL;   // stored only; layout is always vertical
    public int spanCount = 1;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
