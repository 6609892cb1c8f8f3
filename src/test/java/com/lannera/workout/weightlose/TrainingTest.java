/*
 * Drives custom trainings through their screens. MyTraining lists them and AddTraining builds or
 * edits one. AllActivityForTraining picks from the 26-exercise catalogue, and Activity_totalSet
 * sets the count of sets. The day screen opens, starts, edits or deletes a saved training. The
 * helpers chain these screens as a user would and return each result with answer() so the screen
 * below updates. The last test calls AddTraining's save and update methods directly and checks the
 * database: rows follow the list's order, an update keeps the type id, and the plan under type 2
 * is never touched.
 */
package com.lannera.workout.weightlose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workout.weightlose.activities.Activity_totalSet;
import com.lannera.workout.weightlose.activities.AddTraining;
import com.lannera.workout.weightlose.activities.AllActivityForTraining;
import com.lannera.workout.weightlose.activities.Day_wise_ActivityInformation;
import com.lannera.workout.weightlose.activities.Day_wise_ExerciseCountDown;
import com.lannera.workout.weightlose.activities.MainActivity;
import com.lannera.workout.weightlose.activities.MyTraining;
import com.workout.app.core.model.DayExerciseItem;
import com.workout.app.core.model.ExerciseItem;
import com.workout.app.core.model.TrainingData;
import com.workout.app.core.util.ExerciseUtils;

import app.ui.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest extends AppRun {

    // A new training: pick exercises with their set counts, edit one, drag one, name it, see it listed.
    @Test
    public void addPickEditReorderAndSaveTraining() throws Exception {
        MyTraining myTraining = openMyTraining(launch());
        // The 30-day plan is seeded but is not a custom training.
        assertEquals(View.VISIBLE, myTraining.findViewById(R.id.nolistlayout).getVisibility());

        shadowOf(myTraining).clickMenuItem(R.id.add);
        AddTraining add = next(myTraining, AddTraining.class);
        // Opened from the menu, AddTraining is in add mode: its title, the empty-list message, and
        // no save button.
        assertEquals("Add exercises", text(add.findViewById(R.id.toolbarText)));
        assertEquals(View.VISIBLE, add.findViewById(R.id.nolistlayout).getVisibility());
        assertFalse(add.findViewById(R.id.addActivity).isShown());

        // The picker lists the catalogue, each exercise with its own image.
        shadowOf(add).clickMenuItem(R.id.add);
        AllActivityForTraining picker = next(add, AllActivityForTraining.class);
        RecyclerView all = picker.findViewById(R.id.allActivity);
        // All 26 catalogue exercises are rows, each image is distinct, and none is the app icon.
        assertEquals(26, all.getChildCount());
        Set<Integer> images = new HashSet<>();
        for (int i = 0; i < all.getChildCount(); i++) {
            images.add(imageId(all.getChildAt(i).findViewById(R.id.exersiceImage)));
        }
        assertEquals(26, images.size());
        assertFalse(images.contains(R.drawable.app_icon));

        // Tapping one shows it with its count; + and - change the count.
        all.getChildAt(1).performClick();
        Activity_totalSet sets = next(picker, Activity_totalSet.class);
        // The expected values come from the picker's own second exercise.
        ExerciseItem second = new ExerciseItem(picker.exercises.get(1));
        assertEquals(second.name, text(sets.findViewById(R.id.activityTitle)));
        assertEquals(String.valueOf(second.totalSets), text(sets.findViewById(R.id.totalset)));
        assertEquals(ExerciseUtils.getImageResource(second.exerciseId), imageId(sets.findViewById(R.id.exerciseImage)));
        // Two plus taps and one minus tap leave one set more than the default.
        sets.findViewById(R.id.addset).performClick();
        sets.findViewById(R.id.addset).performClick();
        sets.findViewById(R.id.minusset).performClick();
        assertEquals(String.valueOf(second.totalSets + 1), text(sets.findViewById(R.id.totalset)));
        sets.findViewById(R.id.okbtn).performClick();
        // OK returns the choice through the picker to AddTraining, which now lists it and shows
        // the save button.
        answer(picker, sets);
        answer(add, picker);
        assertEquals(List.of(second.name), names(add.exercises));
        assertEquals(second.totalSets + 1, add.exercises.get(0).totalSets);
        assertEquals(View.GONE, add.findViewById(R.id.nolistlayout).getVisibility());
        assertTrue(add.findViewById(R.id.addActivity).isShown());
        // Two more picks: catalogue row 4 with two extra sets and row 9 with five.
        pick(add, 4, 2);
        pick(add, 9, 5);

        // Tapping a row edits its count in place.
        RecyclerView rows = add.activityRecycler;
        // The second row, row 4's exercise, shows 3 sets; one minus makes 2, which is written back
        // into the same row as x2 without adding a fourth row.
        rows.getChildAt(1).performClick();
        sets = next(add, Activity_totalSet.class);
        assertEquals("3", text(sets.findViewById(R.id.totalset)));
        sets.findViewById(R.id.minusset).performClick();
        sets.findViewById(R.id.okbtn).performClick();
        answer(add, sets);
        assertEquals(3, add.exercises.size());
        assertEquals(2, add.exercises.get(1).totalSets);
        assertEquals("x2", text(rows.getChildAt(1).findViewById(R.id.totalTime)));

        // Dragging a row's handle moves it down or up the list.
        List<String> before = names(add.exercises);
        // Dragging row 0 down one turns [a, b, c] into [b, a, c], and the list on screen follows.
        drag(rows, 0, 1);
        assertEquals(List.of(before.get(1), before.get(0), before.get(2)), names(add.exercises));
        assertEquals(before.get(1), text(rows.getChildAt(0).findViewById(R.id.activityName)));
        // Dragging row 2 up two then turns [b, a, c] into [c, b, a].
        drag(rows, 2, -2);
        List<String> order = names(add.exercises);
        assertEquals(List.of(before.get(2), before.get(1), before.get(0)), order);

        // A blank name saves nothing and keeps the dialog; a name saves in the list's order.
        AlertDialog dialog = submit(add, "   ");
        assertTrue(dialog.isShowing());
        assertFalse(add.isFinishing());
        DatabaseHelper database = new DatabaseHelper(add);
        assertTrue(database.getTrainings().isEmpty());
        ((EditText) dialog.findViewById(R.id.exercisename)).setText("Legs");
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
        answer(myTraining, add);
        // The saved training is listed as Legs with 3 exercises.
        assertRow(myTraining, 0, "Legs", 3);
        assertEquals(View.GONE, myTraining.findViewById(R.id.nolistlayout).getVisibility());
        TrainingData saved = database.getTrainings().get(0);
        // It gets a type id of its own, not the plan's 2, and its day 1 holds the exercises in the
        // dragged order.
        assertNotEquals(2, saved.typeId);
        assertEquals(order, dayNames(database.getDayExercises(1, saved.typeId)));
    }

    // A saved training opens on its day screen, starts its workout, is edited and then deleted.
    @Test
    public void openStartEditAndDeleteTraining() throws Exception {
        MainActivity main = launch();
        MyTraining myTraining = openMyTraining(main);
        // Core is built from catalogue rows 3 and 0, then Arms from row 5.
        List<String> first = save(myTraining, "Core", 3, 0);
        save(myTraining, "Arms", 5);
        DatabaseHelper database = new DatabaseHelper(main);
        // Core is the first training the database returns.
        int typeId = database.getTrainings().get(0).typeId;

        // The first row opens day 1 of its type with the saved exercises, and start runs them.
        Day_wise_ActivityInformation day = openRow(myTraining, 0);
        assertEquals(1, day.day);
        assertEquals(typeId, day.typeId);
        assertEquals(first, dayNames(day.exercises));
        // The day screen lists Core's two exercises.
        assertEquals(2, day.exerciseRecycler.getChildCount());
        day.findViewById(R.id.startWorkout).performClick();
        Day_wise_ExerciseCountDown workout = next(day, Day_wise_ExerciseCountDown.class);
        assertEquals(first, dayNames(workout.exercises));
        // The workout names the first saved exercise in its opening phase.
        assertEquals(first.get(0), workout.subExerciseName.getText().toString());

        // Edit lists its exercises; one more and a new name replace the same row.
        shadowOf(day).clickMenuItem(R.id.edit);
        AddTraining add = next(day, AddTraining.class);
        assertEquals("Edit exercises", text(add.findViewById(R.id.toolbarText)));
        assertEquals(first, names(add.exercises));
        assertEquals(2, add.activityRecycler.getChildCount());
        assertTrue(add.findViewById(R.id.addActivity).isShown());
        // Row 7 with no extra sets, then the new name, replace Core in place instead of adding a
        // third training.
        pick(add, 7, 0);
        submit(add, "Core plus");
        answer(day, add);
        answer(myTraining, day);
        assertRow(myTraining, 0, "Core plus", 3);
        assertRow(myTraining, 1, "Arms", 1);
        // The type id stays the same, and day 1 now has 3 exercises.
        assertEquals(typeId, database.getTrainings().get(0).typeId);
        assertEquals(3, database.getDayExercises(1, typeId).size());

        // Delete drops the first row, and it stays gone when the list is opened again.
        day = openRow(myTraining, 0);
        // Delete closes the day screen, and MyTraining drops the row.
        shadowOf(day).clickMenuItem(R.id.delete);
        answer(myTraining, day);
        assertEquals(1, myTraining.trainings.size());
        assertRow(myTraining, 0, "Arms", 1);
        // A new MyTraining reads from the database, so the deletion was stored.
        MyTraining again = openMyTraining(main);
        assertEquals(1, again.recyclerView.getChildCount());
        assertRow(again, 0, "Arms", 1);

        // Deleting the last one empties the list on screen.
        day = openRow(myTraining, 0);
        shadowOf(day).clickMenuItem(R.id.delete);
        answer(myTraining, day);
        // Once the last training is deleted, no rows are left and the empty-list message is shown.
        assertEquals(0, myTraining.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, myTraining.findViewById(R.id.nolistlayout).getVisibility());
    }

    // The rules: the rows keep the list's order, an update keeps the id and leaves no old row, a delete unlists it.
    @Test
    public void savedOrderUpdateAndDeleteRules() throws Exception {
        MainActivity main = launch();
        DatabaseHelper database = new DatabaseHelper(main);
        ArrayList<ExerciseItem> catalogue = database.getAllExercises();
        // AddTraining is opened directly from an intent and filled in code, without the picker.
        AddTraining add = open(new Intent(main, AddTraining.class), AddTraining.class);
        add.exercises.addAll(List.of(catalogue.get(2), catalogue.get(0), catalogue.get(1)));
        // saveNewTraining is given the name with spaces around it.
        add.saveNewTraining(" Mix ");
        TrainingData saved = database.getTrainings().get(0);
        assertNotEquals(2, saved.typeId);
        // The name is checked trimmed but saved as typed.
        assertEquals(" Mix ", saved.name);
        assertEquals(names(add.exercises), dayNames(database.getDayExercises(1, saved.typeId)));

        // The isEdit and typeId extras open AddTraining on the saved training.
        Intent edit = new Intent(main, AddTraining.class).putExtra("isEdit", true).putExtra(main.getString(R.string.typeId), saved.typeId);
        add = open(edit, AddTraining.class);
        add.exercises.add(catalogue.get(5));
        add.updateTraining("Mix 2");
        TrainingData updated = database.getTrainings().get(0);
        // Update keeps the type id, changes the name, and makes day 1 match the list.
        assertEquals(saved.typeId, updated.typeId);
        assertEquals("Mix 2", updated.name);
        assertEquals(1, updated.exerciseCount);
        assertEquals(names(add.exercises), dayNames(database.getDayExercises(1, saved.typeId)));

        // Deleting it leaves no trainings and all 30 plan days.
        database.deleteTraining(saved.typeId);
        assertTrue(database.getTrainings().isEmpty());
        assertEquals(30, database.getDayItems(2).size());
    }

    /**
     * Taps the main screen's My Training card and returns the list it opens.
     */
    public static MyTraining openMyTraining(MainActivity main) {
        main.findViewById(R.id.mytraining).performClick();
        return next(main, MyTraining.class);
    }

    /** Picks the catalogue's row with one set more per plus, as a user does. */
    public static void pick(AddTraining add, int row, int plus) {
        // Each pick goes through the menu's add, the picker row and the set screen, then answers
        // back through both screens.
        shadowOf(add).clickMenuItem(R.id.add);
        AllActivityForTraining picker = next(add, AllActivityForTraining.class);
        ((RecyclerView) picker.findViewById(R.id.allActivity)).getChildAt(row).performClick();
        Activity_totalSet sets = next(picker, Activity_totalSet.class);
        // Each plus tap adds one set to the exercise's default count.
        for (int i = 0; i < plus; i++) {
            sets.findViewById(R.id.addset).performClick();
        }
        sets.findViewById(R.id.okbtn).performClick();
        answer(picker, sets);
        answer(add, picker);
    }

    /** Adds a training of the catalogue's rows under the name, and returns its exercise names. */
    public static List<String> save(MyTraining myTraining, String name, int... rows) {
        shadowOf(myTraining).clickMenuItem(R.id.add);
        AddTraining add = next(myTraining, AddTraining.class);
        // Rows are picked in the given order, each with one extra set.
        for (int row : rows) {
            pick(add, row, 1);
        }
        submit(add, name);
        answer(myTraining, add);
        // Names are read after saving, in AddTraining's final order.
        return names(add.exercises);
    }

    /** Taps save and submits the name. */
    public static AlertDialog submit(AddTraining add, String name) {
        // Tapping save opens the naming dialog; it is returned so callers can check whether it
        // closed.
        add.findViewById(R.id.addActivity).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.exercisename)).setText(name);
        dialog.findViewById(R.id.submit).performClick();
        return dialog;
    }

    public static Day_wise_ActivityInformation openRow(MyTraining myTraining, int row) {
        // Tapping a listed training opens its day screen.
        myTraining.recyclerView.getChildAt(row).performClick();
        return next(myTraining, Day_wise_ActivityInformation.class);
    }

    /** Drags the row by its handle by the given number of rows. */
    public static void drag(RecyclerView list, int row, int by) {
        // Idling first lays out the rows, so their positions are real.
        idle();
        View item = list.getChildAt(row);
        View handle = item.findViewById(R.id.swapImage);
        // The touch starts at the center of the row's swap handle, in list coordinates.
        float x = item.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = item.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // Four moves of a quarter step each carry the pointer by rows; for a 100-pixel row, by 1
        // gives steps of 25 pixels ending 100 lower, and by -2 gives steps of -50 ending 200
        // higher.
        float step = item.getHeight() * by / 4f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y + step * i, 0));
        }
        // The up event lands at the final point, and the last idle lets the list settle.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y + step * 4, 0));
        idle();
    }

    public static void assertRow(MyTraining myTraining, int row, String title, int count) {
        View item = myTraining.recyclerView.getChildAt(row);
        assertEquals(title, text(item.findViewById(R.id.title)));
        // The count label reads like "3 exercises".
        assertEquals(count + " exercises", text(item.findViewById(R.id.countexercise)));
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static int imageId(View image) {
        // Returns the resource id Robolectric recorded for the drawable, so images are compared by
        // id.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    public static List<String> names(List<ExerciseItem> exercises) {
        List<String> names = new ArrayList<>();
        for (ExerciseItem exercise : exercises) {
            names.add(exercise.name);
        }
        return names;
    }

    public static List<String> dayNames(List<DayExerciseItem> exercises) {
        List<String> names = new ArrayList<>();
        for (DayExerciseItem exercise : exercises) {
            names.add(exercise.name);
        }
        return names;
    }
}
