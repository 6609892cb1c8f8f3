/*
 * Shows a rest screen whose finish button is handled by FinishRestClickListener, built with this
 * activity. The rest id comes from the launching intent. Leaving by Back or Up returns RESULT_REST
 * with isRestFinish set to false, while closeActivity, the ExerciseCallback hook, just finishes.
 */
package com.lannera.workout.weightlose.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.database.DatabaseHelper;
import app.fitness.workout.core.listeners.FinishRestClickListener;
import app.ui.common.AppConstants;
import app.ui.util.ExerciseCallback;

import com.lannera.workout.weightlose.R;

public class RestActivity extends AppCompatActivity implements ExerciseCallback {

    public Toolbar toolbar;
    public int restId;

    public Button finishButton;
    public DatabaseHelper database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest);

        database=new DatabaseHelper(RestActivity.this);
        // Defaults to 0 when the caller sends no id.
        restId=getIntent().getIntExtra("id",0);
        toolbar=findViewById(R.id.toolbar);
        finishButton=findViewById(R.id.finishRest);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        finishButton.setOnClickListener(new FinishRestClickListener(RestActivity.this));
    }

    /**
     * Both the system back key and the toolbar Up arrow end here, reporting that the rest was not
     * finished.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent();
        intent.putExtra("isRestFinish",false);
        setResult(AppConstants.RESULT_REST,intent);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Finishes without setting a result itself, unlike onBackPressed.
     */
    public void closeActivity() {
        finish();
    }
}
