/*
 * Checks two information features reached from the main screen: the exercise catalogue list with
 * its detail screen, and the tips dialog. Both tests start from launch and read views only after
 * idling. They compare what is shown with the sources the app uses, the DatabaseHelper catalogue
 * and the tips string array.
 */
package com.lannera.workout.weightlose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workout.weightlose.activities.InformationOfExercise;
import com.lannera.workout.weightlose.activities.MainActivity;
import com.lannera.workout.weightlose.activities.SingleExerciseInfo;
import com.workout.app.core.model.ActivityItem;

import app.ui.database.DatabaseHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InfoTest extends AppRun {

    // The exercise list shows the catalogue, each with its own image, and a tap opens that exercise.
    @Test
    public void exerciseListOpensTheTappedExercise() throws Exception {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.allActivity);
        InformationOfExercise list = next(main, InformationOfExercise.class);

        // Reads the catalogue straight from the database, so the expected names and descriptions
        // come from the same source as the list.
        List<ActivityItem> catalogue = new DatabaseHelper(main).getExerciseInfoList();
        RecyclerView rows = list.findViewById(R.id.activityInformation);
        assertEquals(26, rows.getChildCount());
        Set<Integer> images = new HashSet<>();
        // Row i is compared with catalogue item i, so this relies on the list being unscrolled and
        // in catalogue order.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            assertEquals(catalogue.get(i).getName(), ((TextView) row.findViewById(R.id.activityName)).getText().toString());
            images.add(image(row.findViewById(R.id.exersiceImage)));
        }
        assertEquals("Adductor Stretch", catalogue.get(0).getName());
        // 26 different images with none of them the app icon means no exercise fell back to the
        // default picture.
        assertEquals(26, images.size());
        assertFalse(images.contains(R.drawable.app_icon));

        // Bench Dips, exercise 4 of the catalogue.
        rows.getChildAt(3).performClick();
        SingleExerciseInfo info = next(list, SingleExerciseInfo.class);
        assertEquals("Bench Dips", ((TextView) info.findViewById(R.id.exerciseName)).getText().toString());
        assertEquals(catalogue.get(3).description, ((TextView) info.findViewById(R.id.information_exercise)).getText().toString());
        // Guards against both sides being empty, which would still pass the equality check above.
        assertTrue(catalogue.get(3).description.startsWith("This movement is performed with a bench"));
        assertEquals(R.drawable.bench_dips, image(info.findViewById(R.id.exersiceImage)));
    }

    // The tips card shows every tip, one row each, in a dialog that OK closes.
    @Test
    public void tipsCardShowsEveryTip() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.tipslayout).performClick();
        idle();

        // getLatestAlertDialog returns the most recent AlertDialog shown in this test.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        String[] tips = main.getResources().getStringArray(R.array.tips);
        // The dialog's content view is itself the RecyclerView, with one row per tip.
        RecyclerView rows = (RecyclerView) shadowOf(dialog).getView();
        assertEquals(8, tips.length);
        assertEquals(tips.length, rows.getChildCount());
        for (int i = 0; i < tips.length; i++) {
            assertEquals(tips[i], ((TextView) rows.getChildAt(i).findViewById(R.id.tipsText)).getText().toString());
        }

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * getCreatedFromResId gives the resource the drawable was loaded from, so images can be
     * compared as R.drawable ids.
     */
    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
