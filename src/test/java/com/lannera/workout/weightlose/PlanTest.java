/*
 * Drives the 30-day plan through its screens under Robolectric: the main screen's plan card, the
 * day grid, a day's exercise list, the timed countdown, and the finish and rest screens. Each test
 * starts from launch() and moves forward with next() to reach the screen a click started. It moves
 * back with answer() so the screen below can refresh or close. The database is read and written
 * directly to set up or check progress, with the plan's exercises read under type 2.
 * DayProgressAdapter.clickCount is static and shared between tests, so it is reset before each
 * one.
 */
package com.lannera.workout.weightlose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workout.weightlose.activities.AllDayDetails;
import com.lannera.workout.weightlose.activities.Day_wise_ActivityInformation;
import com.lannera.workout.weightlose.activities.Day_wise_ExerciseCountDown;
import com.lannera.workout.weightlose.activities.Finish_Exercise;
import com.lannera.workout.weightlose.activities.MainActivity;
import com.lannera.workout.weightlose.activities.RestActivity;
import com.lannera.workout.weightlose.utils.ArcProgress;
import com.lannera.workout.weightlose.utils.BaseApp;
import com.workout.app.core.model.DayExerciseItem;

import app.ui.adapter.DayProgressAdapter;
import app.ui.common.AppConstants;
import app.ui.database.DatabaseHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlanTest extends AppRun {

    // Day 1 as the plan seeds it
    static final String[] NAMES = {"Pile Squat", "Lunges", "Basic Crunches", "Donkey Kick Left", "Donkey Kick Right", "Wall Push Up", "Plank"};
    /**
     * Reps per exercise as the list shows them; the plank's count is a time and keeps its "s".
     */
    static final String[] COUNTS = {"20", "15", "14", "15", "15", "12", "40s"};
    /**
     * Drawable ids that each row's image must have been loaded from, compared through image().
     */
    static final int[] IMAGES = {R.drawable.pile_squat, R.drawable.lunges, R.drawable.basic_crunches, R.drawable.donkey_kick_left,
            R.drawable.donkey_kick_right, R.drawable.wall_push_up, R.drawable.plank};

    /**
     * everyThirdTapPassesThroughInterstitial counts its taps from this value, so without the reset
     * its third tap could fall elsewhere in the cycle.
     */
    @Before
    public void resetTapCount() {
        // Static in the app, so it carries over from other tests
        DayProgressAdapter.clickCount = 1;
    }

    // The plan card opens 30 white days with no progress; day 2 waits for day 1, and day 1 lists its exercises.
    @Test
    public void planOpensDayOneAndLocksDayTwo() throws Exception {
        // A fresh start has no progress: all 30 cards are present, none is done, and the end date
        // is 30 days from today.
        AllDayDetails plan = openPlan(launch());
        assertEquals(30, days(plan).getChildCount());
        // The card label puts "Day" and the number on two lines.
        assertEquals("Day\n30", text(days(plan).getChildAt(29), R.id.dayname));
        // White marks a day not yet done; cardColor reads it from the card's plain color
        // background.
        assertEquals(color(plan, R.color.white), cardColor(plan, 1));
        assertEquals("30 Days Left", text(plan, R.id.dayleft));
        // The expected end date is built the same way, today plus 30 days in the app's own
        // DATE_FORMAT, so the check holds on any run date.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 30);
        assertEquals(AppConstants.DATE_FORMAT.format(end.getTime()), text(plan, R.id.dayremain));
        assertEquals("0%", text(plan, R.id.mainprogressPer));

        // Day 2 is locked while day 1 is open: the tap shows the previous-day dialog and starts
        // nothing.
        tap(plan, 2);
        assertEquals(plan.getString(R.string.dialogPriviousDay), infoText());
        assertNull(shadowOf(plan).peekNextStartedActivity());

        tap(plan, 1);
        // Day 1 lists the seven seeded exercises in seed order, each with its count and image.
        Day_wise_ActivityInformation day = next(plan, Day_wise_ActivityInformation.class);
        RecyclerView list = day.findViewById(R.id.dayExerciseList);
        assertEquals(7, list.getChildCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(NAMES[i], text(list.getChildAt(i), R.id.exerciseName));
            assertEquals(COUNTS[i], text(list.getChildAt(i), R.id.totalSet));
            assertEquals(IMAGES[i], image(list.getChildAt(i), R.id.exersiceImage));
        }
    }

    // The countdown: preparation with its spoken cues, pause and play, start now, next with rest, cancel.
    @Test
    public void countdownRunsPausesAndCancels() throws Exception {
        AllDayDetails plan = openPlan(launch());
        tap(plan, 1);
        Day_wise_ActivityInformation day = next(plan, Day_wise_ActivityInformation.class);
        // start() taps Start Workout; the countdown opens on a preparation phase before the first
        // exercise.
        Day_wise_ExerciseCountDown countdown = start(day);
        ArcProgress ring = countdown.findViewById(R.id.subProgress);
        assertEquals("Preparation", text(countdown, R.id.headingofSubActivity));
        assertEquals("Pile Squat", text(countdown, R.id.subExersiceName));
        // The ring counts down from 15 during preparation; after 5 seconds of looper time it must
        // sit strictly between 0 and 15, which shows that it ticks with the clock.
        assertEquals(15, ring.max);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        int left = ring.progress;
        assertTrue(left > 0 && left < 15);

        // Pause holds the ring, play goes on from where it stopped
        TextView pause = countdown.findViewById(R.id.paushplay);
        assertTrue(pause.isShown());
        pause.performClick();
        assertEquals("Play", pause.getText().toString());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Five more seconds while paused leave the ring exactly where it stopped.
        assertEquals(left, ring.progress);
        pause.performClick();
        assertEquals("Pause", pause.getText().toString());
        // Each second of looper time, the last spoken text is kept only when it differs from the
        // one before, because getLastSpokenText keeps returning the same cue until a new one is
        // spoken; the loop ends when the exercise layout appears.
        ArrayList<String> spoken = new ArrayList<>();
        while (!countdown.findViewById(R.id.progresslayout).isShown()) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            String said = shadowOf(BaseApp.textToSpeech).getLastSpokenText();
            if (said != null && (spoken.isEmpty() || !said.equals(spoken.get(spoken.size() - 1)))) {
                spoken.add(said);
            }
        }
        // Exactly one of each cue, in order: the count from three and then the start call.
        assertEquals(Arrays.asList("three", "two", "one", "lets start"), spoken);
        // The toolbar shows the exercise's place among the day's seven.
        assertEquals("1/7", text(countdown, R.id.toolbarText));
        assertEquals("Pile Squat", text(countdown, R.id.exerciseName));
        assertTrue(text(countdown, R.id.information_exercise).startsWith("Drop your hips"));
        assertEquals("20 times", text(countdown, R.id.totalset));
        assertEquals(R.drawable.pile_squat, image(countdown.getWindow().getDecorView(), R.id.exersiceImage));

        // Next marks the exercise done and rests before Lunges; start skips the rest
        countdown.findViewById(R.id.startRest).performClick();
        // Once Next is pressed, status 1 is stored for Pile Squat, the first plan exercise of day
        // 1, and the rest screen names the exercise to come.
        assertEquals(1, new DatabaseHelper(day).getDayExercises(1, 2).get(0).status);
        assertEquals("Rest", text(countdown, R.id.headingofSubActivity));
        assertEquals("Lunges", text(countdown, R.id.subExersiceName));
        // startExercise cuts the rest short and moves the toolbar to 2 of 7.
        countdown.findViewById(R.id.startExercise).performClick();
        assertEquals("2/7", text(countdown, R.id.toolbarText));

        // Back asks first; YES hands back what was done, and the next start runs the six left
        countdown.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to cancel Exercise?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The result carries the day's exercises under the Pendingexercise key, with the first
        // already done.
        ArrayList<DayExerciseItem> done = shadowOf(countdown).getResultIntent().getParcelableArrayListExtra(day.getString(R.string.Pendingexercise));
        assertEquals(1, done.get(0).status);
        // Handing that result to the day screen makes its next start leave out what was done, so
        // the run counts 1 of 6 and begins at Lunges.
        answer(day, countdown);
        Day_wise_ExerciseCountDown again = skipCountdown(start(day));
        assertEquals("1/6", text(again, R.id.toolbarText));
        assertEquals("Lunges", text(again, R.id.exerciseName));
    }

    // The whole day 1: seven exercises, the finish screen and its share, back to a refreshed main screen and plan.
    @Test
    public void finishedDayOneShowsOnMainAndPlan() throws Exception {
        MainActivity main = launch();
        AllDayDetails plan = openPlan(main);
        tap(plan, 1);
        Day_wise_ActivityInformation day = next(plan, Day_wise_ActivityInformation.class);
        Day_wise_ExerciseCountDown countdown = start(day);
        // Each pass skips the countdown and presses Next; after the seventh Next the finish screen
        // opens instead of a rest.
        for (int i = 0; i < 7; i++) {
            skipCountdown(countdown).findViewById(R.id.startRest).performClick();
        }
        Finish_Exercise finish = next(countdown, Finish_Exercise.class);
        RecyclerView list = finish.findViewById(R.id.finishview);
        // The finish list repeats the day's seven exercises, with Plank last.
        assertEquals("Plank", text(list.getChildAt(6), R.id.exerciseName));
        assertEquals("Time : 1 minute", text(finish, R.id.totaltime));

        // Share: a JPEG of the screen, offered through the provider
        shadowOf(finish).clickMenuItem(R.id.share);
        assertEquals("Share your results", ShadowToast.getTextOfLatestToast());
        // Share starts a chooser that wraps a send intent whose stream is a content URI from the
        // app's file provider.
        Intent chooser = shadowOf(finish).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lannera.workout.weightlose.provider", uri.getAuthority());
        // The URI path is resolved under the app's files directory to read back the saved image.
        byte[] jpeg = Files.readAllBytes(new File(finish.getFilesDir(), uri.getPath()).toPath());
        // The file starts with the JPEG start-of-image marker, 0xFF 0xD8.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);

        // Finish (through the ad) closes every screen back to main, which shows day 1 done
        finish.findViewById(R.id.finish).performClick();
        idle();
        // Finish answers FINISH_RESULT, and each screen below passes it on as it closes.
        assertEquals(AppConstants.FINISH_RESULT, shadowOf(finish).getResultCode());
        answer(countdown, finish);
        answer(day, countdown);
        answer(plan, day);
        // On that result the plan screen closes instead of staying open.
        assertTrue(plan.isFinishing());
        answer(main, plan);
        // 1 of 30 days done shows as 3%, since 100 / 30 is 3.33.
        assertEquals("3%", text(main, R.id.progressper));
        assertEquals("(Day 1)", text(main, R.id.currentday));

        // A reopened plan reads the new state: day 1 colored as done, 29 days left, and day 2 now
        // opens.
        plan = openPlan(main);
        assertEquals(color(plan, R.color.toolbarcolor), cardColor(plan, 1));
        assertEquals("29 Days Left", text(plan, R.id.dayleft));
        assertEquals("3%", text(plan, R.id.mainprogressPer));
        tap(plan, 2);
        assertEquals("Day 2", text(next(plan, Day_wise_ActivityInformation.class), R.id.toolbarText));

        // Back from the finish screen answers the same
        Finish_Exercise again = open(finish.getIntent(), Finish_Exercise.class);
        again.onBackPressed();
        assertEquals(AppConstants.FINISH_RESULT, shadowOf(again).getResultCode());
    }

    // A rest day opens RestActivity: back leaves it undone, its finish marks it done, and the day after opens.
    @Test
    public void restDayIsFinishedFromRestScreen() throws Exception {
        MainActivity main = launch();
        // Days 1 to 5 are marked done in the database, so day 6, a rest day in the seeded plan, is
        // open.
        markDays(main, 1, 5);
        AllDayDetails plan = openPlan(main);
        tap(plan, 6);
        Day_wise_ActivityInformation day = next(plan, Day_wise_ActivityInformation.class);
        // The day screen goes on to RestActivity by itself, with no further click.
        RestActivity rest = next(day, RestActivity.class);
        // Back from the rest screen keeps the plan open and leaves day 7 locked.
        rest.onBackPressed();
        answer(day, rest);
        answer(plan, day);
        assertFalse(plan.isFinishing());
        tap(plan, 7);
        assertEquals(plan.getString(R.string.dialogPriviousDay), infoText());

        tap(plan, 6);
        day = next(plan, Day_wise_ActivityInformation.class);
        rest = next(day, RestActivity.class);
        rest.findViewById(R.id.finishRest).performClick();
        answer(day, rest);
        answer(plan, day);
        // Finishing the rest closes the plan the same way a finished workout does.
        assertTrue(plan.isFinishing());
        answer(main, plan);
        // Six of 30 days done reads 20%.
        assertEquals("20%", text(main, R.id.progressper));

        plan = openPlan(main);
        // A finished rest day takes the rest color, and tapping it again only says that it is
        // done.
        assertEquals(color(plan, R.color.restcolor), cardColor(plan, 6));
        tap(plan, 6);
        assertEquals("Rest is done", infoText());
        tap(plan, 7);
        assertEquals("Day 7", text(next(plan, Day_wise_ActivityInformation.class), R.id.toolbarText));
    }

    // Reset asks, and YES clears the plan's progress in place; a custom training keeps its own.
    @Test
    public void resetClearsPlanInPlace() throws Exception {
        MainActivity main = launch();
        DatabaseHelper database = new DatabaseHelper(main);
        // A custom training is inserted next to the plan, so the test can show that the reset
        // leaves it alone.
        int training = (int) database.insertTraining("Mine");
        database.insertExercise(1, 3, training, 10, 1, 1);
        markDays(main, 1, 2);
        AllDayDetails plan = openPlan(main);
        // 2 of 30 days reads 6%, not 7%: 6.67 is cut down, not rounded.
        assertEquals("6%", text(plan, R.id.mainprogressPer));

        shadowOf(plan).clickMenuItem(R.id.reset);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to reset your exercise ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // YES acts on the plan screen that is already open: days left, percent, bar and day 1's
        // color all return to a fresh start.
        assertEquals("30 Days Left", text(plan, R.id.dayleft));
        assertEquals("0%", text(plan, R.id.mainprogressPer));
        assertEquals(0, ((ProgressBar) plan.findViewById(R.id.dayprogressbar)).getProgress());
        assertEquals(color(plan, R.color.white), cardColor(plan, 1));
        // The custom training's stats still read 100 after the reset.
        assertEquals(100, (int) database.getDayStats(training).get(1));
    }

    // Every third day tap shows the interstitial first, then opens what was tapped; without an ad it opens at once.
    @Test
    public void everyThirdTapPassesThroughInterstitial() throws Exception {
        AllDayDetails plan = openPlan(launch());
        // Two taps on locked day 2 only show dialogs; the third tap, counted from the reset in
        // @Before, goes to the ad.
        tap(plan, 2);
        tap(plan, 2);
        days(plan).getChildAt(0).performClick();
        // Day 1 is clicked without idling, so this checks that nothing has started before the
        // looper runs.
        assertNull(shadowOf(plan).peekNextStartedActivity());
        idle();
        // Once the looper runs, the interstitial is loaded, and day 1 still opens afterwards.
        assertTrue(BaseApp.interstitialAd.isAdLoaded());
        next(plan, Day_wise_ActivityInformation.class);

        // Two more taps bring the count round to an ad tap again.
        tap(plan, 2);
        tap(plan, 2);
        BaseApp.interstitialAd.loaded = false; // no ad ready
        // The same third tap now opens day 1 without waiting for an ad.
        days(plan).getChildAt(0).performClick();
        next(plan, Day_wise_ActivityInformation.class);
    }

    // A day opens only when every exercise of the day before is done; the stats count whole days only.
    @Test
    public void dayUnlocksOnlyAfterWholeDayBefore() throws Exception {
        MainActivity main = launch();
        DatabaseHelper database = new DatabaseHelper(main);
        // Day 1's seven plan exercises are fetched so that all but the last can be marked done.
        ArrayList<DayExerciseItem> dayOne = database.getDayExercises(1, 2);
        for (int i = 0; i < 6; i++) {
            database.markExerciseDone(dayOne.get(i).id);
        }
        AllDayDetails plan = openPlan(main);
        // Six of seven done still counts as no day done: 30 days left, day 1 white, day 2 locked.
        assertEquals("30 Days Left", text(plan, R.id.dayleft));
        assertEquals(color(plan, R.color.white), cardColor(plan, 1));
        tap(plan, 2);
        assertEquals(plan.getString(R.string.dialogPriviousDay), infoText());

        // Marking the seventh opens day 2 on the very next tap, with no need to reopen the plan.
        database.markExerciseDone(dayOne.get(6).id);
        tap(plan, 2);
        next(plan, Day_wise_ActivityInformation.class);
        // Days 2 to 30 are marked only after day 2 has been checked, so the whole plan is done
        // when its stats are read.
        markDays(main, 2, 30);
        assertEquals(Arrays.asList(0, 100), database.getDayStats(2));
    }

    /**
     * Taps the main screen's plan card and returns the plan screen it starts.
     */
    static AllDayDetails openPlan(MainActivity main) {
        main.findViewById(R.id.mediumlayout).performClick();
        return next(main, AllDayDetails.class);
    }

    /**
     * Taps Start Workout on a day screen and returns the countdown it starts.
     */
    static Day_wise_ExerciseCountDown start(Day_wise_ActivityInformation day) {
        day.findViewById(R.id.startWorkout).performClick();
        return next(day, Day_wise_ExerciseCountDown.class);
    }

    // Skips the countdown to the current exercise
    static Day_wise_ExerciseCountDown skipCountdown(Day_wise_ExerciseCountDown countdown) {
        // Returns the same countdown so calls can chain, as in the seven-exercise loop.
        countdown.findViewById(R.id.startExercise).performClick();
        return countdown;
    }

    /**
     * Marks every plan exercise (type 2) of days from to to, both ends included, as done directly
     * in the database, which sets up progress without running workouts; with from after to,
     * nothing is marked.
     */
    static void markDays(Activity context, int from, int to) {
        DatabaseHelper database = new DatabaseHelper(context);
        for (int day = from; day <= to; day++) {
            for (DayExerciseItem exercise : database.getDayExercises(day, 2)) {
                database.markExerciseDone(exercise.id);
            }
        }
    }

    /**
     * The day grid; its children are the cards in day order, so day n is child n - 1.
     */
    static RecyclerView days(AllDayDetails plan) {
        return plan.findViewById(R.id.daywiseView);
    }

    /**
     * Clicks the day's card and idles the looper, so any dialog, ad or started screen is in place
     * before the caller checks it.
     */
    static void tap(AllDayDetails plan, int day) {
        days(plan).getChildAt(day - 1).performClick();
        idle();
    }

    /**
     * Throws ClassCastException unless the card's background is a plain ColorDrawable.
     */
    static int cardColor(AllDayDetails plan, int day) {
        return ((ColorDrawable) days(plan).getChildAt(day - 1).getBackground()).getColor();
    }

    static int color(Activity activity, int id) {
        return activity.getResources().getColor(id);
    }

    /**
     * Reads the message view of the newest alert dialog, the one the last tap showed.
     */
    static String infoText() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.infotext)).getText().toString();
    }

    /**
     * Searches the whole window, so views in the toolbar are found too.
     */
    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id Robolectric recorded when the drawable was created, so images are
     * compared by id.
     */
    static int image(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
