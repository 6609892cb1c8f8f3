/*
 * Lets the user pick one exercise from the full list in the database and hands it back to the
 * screen that started it. A tap opens Activity_totalSet for the chosen item. When that screen
 * returns data, the item it sent back, not the original, is forwarded with result code 6001 and
 * this screen closes. Each visit therefore yields at most one exercise.
 */
package com.lannera.workout.weightlose.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.AppConstants;
import app.ui.database.DatabaseHelper;

import app.ui.adapter.ActivityPickerAdapter;

import com.lannera.workout.weightlose.R;
import com.workout.app.core.model.ExerciseItem;
import com.workout.app.core.util.ActivityClickListener;

import java.util.ArrayList;

public class AllActivityForTraining extends AppCompatActivity implements ActivityClickListener{

    public Toolbar toolbar;
    public DatabaseHelper database;
    public RecyclerView activityRecycler;
    public ActivityPickerAdapter exerciseAdapter;
    /**
     * Replaced by loadExercises with the database list; the adapter and onItemClick index into
     * that same list.
     */
    public ArrayList<ExerciseItem> exercises;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_for_training);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activityRecycler = findViewById(R.id.allActivity);
        exercises = new ArrayList<>();
        database = new DatabaseHelper(this);
        loadExercises();
    }

    @Override
    public void onItemClick(int position) {
        ExerciseItem exerciseItem = exercises.get(position);
        Intent i = new Intent(AllActivityForTraining.this,Activity_totalSet.class);
        i.putExtra(getString(R.string.UserExercises),exerciseItem);
        // No position extra is sent, so the set-count screen reads -1.
        startActivityForResult(i, AppConstants.REQUEST_EDIT_EXERCISE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back without data, as after back, leaves the picker open for another choice.
        if (requestCode == AppConstants.REQUEST_EDIT_EXERCISE && data != null) {
            ExerciseItem exerciseItem = data.getParcelableExtra(getString(R.string.UserExercises));
            Intent i = new Intent();
            i.putExtra(getString(R.string.UserExercises),exerciseItem);
            // AddTraining checks its own request code 6001 and does not read this result code.
            setResult(6001,i);
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
    /**
     * Reads all exercises and binds them in a vertical list; onCreate calls it after
     * activityRecycler is found, which it needs.
     */
    public void loadExercises(){
        exercises = database.getAllExercises();
        exerciseAdapter = new ActivityPickerAdapter(AllActivityForTraining.this,exercises,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        activityRecycler.setLayoutManager(layoutManager);
        activityRecycler.setAdapter(exerciseAdapter);
    }
}
