// Stand-in for the androidx recyclerview R.dimen ids used by ItemTouchHelper.
package b.o;

import com.lannera.workout.weightlose.R;

public final class b_2 {
    public static final int item_touch_helper_swipe_escape_velocity = R.dimen.item_touch_helper_swipe_escape_velocity;
    public static final int item_touch_helper_swipe_escape_max_velocity = R.dimen.item_touch_helper_swipe_escape_max_velocity;
}
