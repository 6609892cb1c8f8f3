/*
 * Shows one exercise's name, image and current set count, with add, minus and OK controls for that
 * count. The exercise item and a list position arrive as intent extras from the screen that
 * started this one for a result. Each of the three listeners receives this activity, so its public
 * views and fields are the state they share with it. Views are bound before the listeners are
 * attached.
 */
package com.lannera.workout.weightlose.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.listener.AddSetClickListener;
import app.ui.listener.MinusSetClickListener;
import app.ui.listener.SetOkClickListener;
import app.ui.common.AppConstants;

import com.bumptech.glide.Glide;
import com.lannera.workout.weightlose.R;
import com.workout.app.core.model.ExerciseItem;

public class Activity_totalSet extends AppCompatActivity {

    public Toolbar toolbar;
    public TextView titleText, totalSetText;
    public ImageView minusSetButton, addSetButton, exerciseImage;
    public Button okButton;

    /**
     * Exercise passed in by the caller; null when the extra is absent, in which case the title,
     * count and image keep their layout defaults.
     */
    public ExerciseItem userExercise;
    /**
     * List index supplied by AddTraining so its result can replace the right entry; -1 when the
     * caller sends none, as AllActivityForTraining does.
     */
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_set);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userExercise = getIntent().getParcelableExtra(getString(R.string.UserExercises));
        position = getIntent().getIntExtra("position",-1);
        titleText = findViewById(R.id.activityTitle);
        totalSetText = findViewById(R.id.totalset);
        minusSetButton = findViewById(R.id.minusset);
        addSetButton = findViewById(R.id.addset);
        exerciseImage = findViewById(R.id.exerciseImage);
        okButton = findViewById(R.id.okbtn);

        if (userExercise != null){
            titleText.setText(userExercise.name);
            totalSetText.setText(String.valueOf(userExercise.totalSets));
            // The image location comes from AppConstants, keyed on exerciseId, and Glide loads it
            // into the view using the application context.
            Glide.with(getApplicationContext()).load(AppConstants.getExerciseImage(userExercise.exerciseId)).into(exerciseImage);
        }

        // Listeners are attached whether or not an exercise arrived.
        addSetButton.setOnClickListener(new AddSetClickListener(this));
        minusSetButton.setOnClickListener(new MinusSetClickListener(this));
        okButton.setOnClickListener(new SetOkClickListener(this));

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button, and this method sets no result before doing
        // so.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
