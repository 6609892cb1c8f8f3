/*
 * Lists every exercise description that DatabaseHelper returns, in a vertical RecyclerView. A tap
 * on a row opens SingleExerciseInfo with the chosen item attached as an extra. The adapter reports
 * taps back through onItemClick with a position, and that position indexes the same exerciseList
 * the adapter was built from.
 */
package com.lannera.workout.weightlose.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ActivityAdapter;
import app.ui.database.DatabaseHelper;

import com.lannera.workout.weightlose.R;
import com.workout.app.core.model.ActivityItem;
import com.workout.app.core.util.ActivityClickListener;

import java.util.ArrayList;

public class InformationOfExercise extends AppCompatActivity implements ActivityClickListener {

    public Toolbar toolbar;
    public RecyclerView exerciseRecyclerView;
    public ActivityAdapter exerciseInfoAdapter;
    public ArrayList<ActivityItem> exerciseList;
    public DatabaseHelper exerciseDatabase;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_of_exercise);
        exerciseDatabase = new DatabaseHelper(this);
        // This empty list is replaced by the database result further down.
        exerciseList = new ArrayList<>();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        exerciseRecyclerView = findViewById(R.id.activityInformation);
        exerciseList = exerciseDatabase.getExerciseInfoList();
        // The activity is passed twice: once as the context and once as the ActivityClickListener
        // that receives row taps.
        exerciseInfoAdapter = new ActivityAdapter(this, exerciseList, this);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        exerciseRecyclerView.setLayoutManager(manager);
        exerciseRecyclerView.setAdapter(exerciseInfoAdapter);
    }

    @Override
    public void onItemClick(int pos) {
        Intent intent = new Intent(InformationOfExercise.this, SingleExerciseInfo.class);
        // The position indexes exerciseList directly, so it must lie within the list the adapter
        // displays.
        intent.putExtra(getString(R.string.exerciseInfoModel), exerciseList.get(pos));
        // CLEAR_TOP means that if SingleExerciseInfo is already in the task, the activities above
        // it are removed instead of another copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves exactly like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
