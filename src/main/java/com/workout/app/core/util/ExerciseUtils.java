/*
 * Maps a catalogue exercise id to its drawable and to whether the exercise is counted in seconds.
 * getDayImageResource only delegates to getImageResource, so changing a picture in the switch
 * changes it on both the catalogue and the day screens.
 */
package com.workout.app.core.util;

import com.lannera.workout.weightlose.R;

/**
 * Looks up what the lists show for an exercise id of the catalogue.
 */
public class ExerciseUtils {

    /**
     * Returns a drawable resource id for the exercise. For example, id 4 gives bench_dips, which
     * the info screen test checks for the fourth catalogue row.
     */
    public static int getImageResource(int exerciseId) {
        switch (exerciseId) {
            case 1: return R.drawable.adductor_stretch;
            case 2: return R.drawable.bicycle;
            case 3: return R.drawable.basic_crunches;
            case 4: return R.drawable.bench_dips;
            case 5: return R.drawable.bicycle_crunches;
            case 6: return R.drawable.butt_bridge;
            case 7: return R.drawable.donkey_kick_left;
            case 8: return R.drawable.donkey_kick_right;
            case 9: return R.drawable.flutter_kicks;
            case 10: return R.drawable.high_knees;
            case 11: return R.drawable.claps_over_head;
            case 12: return R.drawable.leg_raise;
            case 13: return R.drawable.leg_up_crunches;
            case 14: return R.drawable.lunges;
            case 15: return R.drawable.mountain_climbers;
            case 16: return R.drawable.plank;
            case 17: return R.drawable.plank_leg_lift;
            case 18: return R.drawable.wall_push_up;
            case 19: return R.drawable.side_plank;
            case 21: return R.drawable.pile_squat;
            case 22: return R.drawable.straight_arm_plank;
            case 23: return R.drawable.v_crunches;
            case 24: return R.drawable.leg_extensions;
            case 25: return R.drawable.swimmer_superman;
            case 26: return R.drawable.side_leg_lift_left;
            case 27: return R.drawable.side_leg_lift_right;
            // Any id without its own case, such as 0 on a rest day, gets the app icon instead of
            // failing.
            default: return R.drawable.app_icon;
        }
    }

    /**
     * The day lists show the same picture as the catalogue.
     */
    public static int getDayImageResource(int exerciseId) {
        return getImageResource(exerciseId);
    }

    /**
     * The held and stretched exercises are counted in seconds, the others in repetitions.
     */
    public static boolean isTimeBased(int exerciseId) {
        // These four ids are the ones drawn as adductor_stretch, plank, side_plank and
        // straight_arm_plank in getImageResource.
        return exerciseId == 1 || exerciseId == 16 || exerciseId == 19 || exerciseId == 22;
    }
}
