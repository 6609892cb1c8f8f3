// Stand-in for the androidx recyclerview R.dimen ids used by ItemTouchHelper.
package androidx.recyclerview;

public final class R {
    public static final class dimen {
        public static final int item_touch_helper_swipe_escape_velocity = com.lannera.workout.weightlose.R.dimen.item_touch_helper_swipe_escape_velocity;
        public static final int item_touch_helper_swipe_escape_max_velocity = com.lannera.workout.weightlose.R.dimen.item_touch_helper_swipe_escape_max_velocity;
    }
}
