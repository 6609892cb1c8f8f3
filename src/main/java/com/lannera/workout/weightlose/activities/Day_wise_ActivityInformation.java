/*
 * Shows one day of a plan or one custom training, chosen by the day and type id in the starting
 * intent. Its rows come from DatabaseHelper.getDayExercises. A rest day is sent on to RestActivity
 * at once, and the start button hands the pending rows to the countdown screen. onActivityResult
 * turns the results of those screens and of the edit screen into one answer for the caller. That
 * answer always goes through answer, which adds the position and finishes.
 */
package com.lannera.workout.weightlose.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DayExerciseAdapter;
import app.ui.common.AppConstants;
import app.ui.database.DatabaseHelper;

import com.lannera.workout.weightlose.R;
import com.workout.app.core.model.DayExerciseItem;
import com.workout.app.core.model.ExerciseItem;
import com.workout.app.core.model.TrainingData;
import com.workout.app.core.util.ActivityClickListener;

import java.util.ArrayList;

/**
 * One day of a plan, or a custom training: its exercises, and the start of its workout. A rest day
 * goes on to RestActivity. Every answer to the caller carries isActivityFinish and the position it
 * was opened with; for a custom training also code 1 (deleted) or 2 (edited, with the TrainingData).
 */
public class Day_wise_ActivityInformation extends AppCompatActivity implements ActivityClickListener {

    public Toolbar toolbar;
    public TextView toolbarText;
    public RecyclerView exerciseRecycler;
    public Button startButton;
    public DatabaseHelper database;
    public DayExerciseAdapter exerciseAdapter;
    public ArrayList<DayExerciseItem> exercises;

    /**
     * position is not used here except to be sent back in every answer.
     */
    public int day, typeId, position;
    public String trainingName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_wise__activity_information);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        database = new DatabaseHelper(this);
        // Missing extras give day 1, type id 0 and position -1.
        day = getIntent().getIntExtra(getString(R.string.Day), 1);
        typeId = getIntent().getIntExtra(getString(R.string.typeId), 0);
        trainingName = getIntent().getStringExtra(getString(R.string.TrainingName));
        position = getIntent().getIntExtra("position", -1);

        toolbarText = findViewById(R.id.toolbarText);
        // A custom training shows its name; a plan day comes without a name and shows, for
        // example, Day 5.
        toolbarText.setText(trainingName != null ? trainingName : "Day " + day);
        exerciseRecycler = findViewById(R.id.dayExerciseList);
        startButton = findViewById(R.id.startWorkout);

        exercises = database.getDayExercises(day, typeId);
        // A rest day is one row with exercise id 0.
        if (exercises.size() == 1 && exercises.get(0).key == 0) {
            Intent intent = new Intent(this, RestActivity.class);
            // Only the row id is passed, the id that markExerciseDone takes.
            intent.putExtra("id", exercises.get(0).id);
            startActivityForResult(intent, AppConstants.REQUEST_CODE);
            // The rest row is removed from the list so it is not shown as an exercise.
            exercises.clear();
        }
        exerciseAdapter = new DayExerciseAdapter(this, exercises, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        exerciseRecycler.setLayoutManager(layoutManager);
        exerciseRecycler.setAdapter(exerciseAdapter);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWorkout();
            }
        });
    }

    /**
     * Runs the day's unfinished exercises, or all of them once none is left.
     */
    public void startWorkout() {
        ArrayList<DayExerciseItem> pending = new ArrayList<>();
        for (DayExerciseItem exercise : exercises) {
            // DEFAULT_STATUS is 0, the not-done value.
            if (exercise.status == AppConstants.DEFAULT_STATUS) {
                pending.add(exercise);
            }
        }
        // Example: of 5 exercises with 2 done, the other 3 are sent; with all 5 done, all 5 are
        // sent again.
        if (pending.isEmpty()) {
            pending.addAll(exercises);
        }
        Intent intent = new Intent(this, Day_wise_ExerciseCountDown.class);
        intent.putParcelableArrayListExtra(getString(R.string.Pendingexercise), pending);
        // The start time goes with the list, in milliseconds.
        intent.putExtra(getString(R.string.startExerciseTime), System.currentTimeMillis());
        startActivityForResult(intent, AppConstants.REQUEST_CODE);
    }

    @Override
    public void onItemClick(int position) {
        // The rows only list the day; the workout starts from the start button.
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CODE, RESULT_REST and RESULT_DELETE lead anywhere. Any other result, such as
        // a plain back press in a child screen, leaves the page as it is.
        if (resultCode == AppConstants.RESULT_CODE && data != null) {
            // With all exercises done, the page closes at once and tells the caller the day is
            // finished.
            if (data.getBooleanExtra(getString(R.string.isAllExersiceFinish), false)) {
                answer(new Intent().putExtra("isActivityFinish", true));
            } else {
                // A cancelled workout keeps what was done: show the statuses now stored.
                exercises.clear();
                exercises.addAll(database.getDayExercises(day, typeId));
                exerciseAdapter.mObservable.notifyChanged();
            }
        } else if (resultCode == AppConstants.RESULT_REST) {
            // A result without data counts as not finished.
            answer(new Intent().putExtra("isActivityFinish", data != null && data.getBooleanExtra("isRestFinish", false)));
        } else if (resultCode == AppConstants.RESULT_DELETE && data != null) {
            Intent intent = new Intent();
            // Code 1 means the training is gone. Code 2 means it was edited, and its new
            // TrainingData is passed on as it came.
            if (data.getBooleanExtra("isAllDelete", false)) {
                intent.putExtra("code", 1);
            } else {
                intent.putExtra("code", 2);
                intent.putExtra(getString(R.string.TrainingData), (TrainingData) data.getParcelableExtra(getString(R.string.TrainingData)));
            }
            answer(intent);
        }
    }

    public void answer(Intent intent) {
        // Every answer goes through here, so the caller always gets the position with RESULT_OK.
        intent.putExtra("position", position);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only a custom training can be edited or deleted, not the plan.
        if (typeId != AppConstants.difficultyLevel) {
            getMenuInflater().inflate(R.menu.daywise_menu, menu);
        }
        // Returning true shows the menu; for the plan the menu is empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.edit) {
            ArrayList<ExerciseItem> userExercises = new ArrayList<>();
            for (DayExerciseItem exercise : exercises) {
                ExerciseItem userExercise = new ExerciseItem();
                // The row's key becomes the exercise id and its count becomes the set count, so
                // the edit screen starts from the current exercises and sets.
                userExercise.exerciseId = exercise.key;
                userExercise.name = exercise.name;
                userExercise.totalSets = exercise.count;
                userExercises.add(userExercise);
            }
            Intent intent = new Intent(this, AddTraining.class);
            intent.putExtra("isEdit", true);
            // The type id and name go with isEdit, so the edit concerns this training rather than
            // a new one.
            intent.putExtra(getString(R.string.typeId), typeId);
            intent.putExtra(getString(R.string.TrainingName), trainingName);
            intent.putParcelableArrayListExtra(getString(R.string.UserExercises), userExercises);
            startActivityForResult(intent, AppConstants.REQUEST_CODE);
        } else if (item.getItemId() == R.id.delete) {
            // Only the exercise rows are deleted; the name stays in Training, but getTrainings no
            // longer lists a training without rows.
            database.deleteTraining(typeId);
            answer(new Intent().putExtra("code", 1));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed finishes without a result set here, so the caller gets RESULT_CANCELED.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
