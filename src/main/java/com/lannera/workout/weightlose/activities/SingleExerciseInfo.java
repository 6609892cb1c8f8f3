/*
 * Shows one exercise passed in as an ActivityItem parcel: its name, its description and an image
 * that Glide loads from a resource chosen by the exercise key. The toolbar Up arrow acts as back.
 */
package com.lannera.workout.weightlose.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.common.AppConstants;

import com.bumptech.glide.Glide;
import com.lannera.workout.weightlose.R;
import com.workout.app.core.model.ActivityItem;

public class SingleExerciseInfo extends AppCompatActivity {

    public Toolbar toolbar;
    public ActivityItem exerciseModel;
    public TextView nameText,infoText;
    public ImageView exerciseImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_exercise_info);
        // The caller must supply this extra under the exerciseInfoModel key, because the setters
        // below read its fields directly.
        exerciseModel=getIntent().getParcelableExtra(getString(R.string.exerciseInfoModel));
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nameText=findViewById(R.id.exerciseName);
        exerciseImage=findViewById(R.id.exersiceImage);
        infoText=findViewById(R.id.information_exercise);
        nameText.setText(exerciseModel.getName());
        // The name comes from its getter, while the description is read straight from the field.
        infoText.setText(exerciseModel.description);
        // The image is looked up from the exercise's key.
        Glide.with(getApplicationContext()).load(AppConstants.getImageResource(exerciseModel.getKey())).into(exerciseImage);
    }

    /**
     * Delegates to back so that Up and the system key leave this screen the same way.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
