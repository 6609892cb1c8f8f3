/*
 * Builds or edits a training, an ordered list of exercises with set counts, and writes it to the
 * database. The list starts from the intent extras. It grows when the picker opened from the menu
 * returns an exercise for request 6001, and an entry is replaced when the set-count screen returns
 * for REQUEST_EDIT_EXERCISE. The exercises list is shared by reference with ExerciseEditAdapter,
 * so each change is followed by a notify on the adapter and, where the size can change, by
 * updateEmptyView. Submitting the name dialog saves through saveNewTraining or updateTraining, and
 * both return a TrainingData result before finishing.
 */
package com.lannera.workout.weightlose.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.AddExerciseClickListener;
import app.ui.database.DatabaseHelper;
import app.ui.common.AppConstants;

import app.ui.adapter.ExerciseEditAdapter;

import com.lannera.workout.weightlose.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.workout.app.core.model.ExerciseItem;
import com.workout.app.core.model.TrainingData;
import com.workout.app.core.util.ExerciseClickListener;
import com.workout.app.core.util.ItemTouchCallback;

import java.util.ArrayList;

public class AddTraining extends AppCompatActivity implements ExerciseClickListener{

    public Toolbar toolbar;
    public RecyclerView activityRecycler;
    public FloatingActionButton addButton;
    public TextView toolbarText;
    public DatabaseHelper database;
    public ExerciseEditAdapter exerciseAdapter;
    public RelativeLayout noListLayout;

    /**
     * Id of the training being edited, from the intent; 0 when absent, and the name dialog then
     * skips updateTraining.
     */
    public int typeId;
    /**
     * Chooses between inserting a new training and rewriting an existing one when the name is
     * submitted.
     */
    public boolean isEdit;

    /**
     * Ordered list shown by the adapter; each entry's index becomes the position argument stored
     * for it on save.
     */
    public ArrayList<ExerciseItem> exercises;

    /**
     * Existing name, used only to prefill the title dialog; may be null.
     */
    public String trainingName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_training);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        database = new DatabaseHelper(AddTraining.this);
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        typeId = getIntent().getIntExtra("typeId",0);

        addButton = findViewById(R.id.addActivity);
        activityRecycler = findViewById(R.id.activityDetails);
        toolbarText = findViewById(R.id.toolbarText);
        noListLayout = findViewById(R.id.nolistlayout);




        // A missing extra yields null, so an empty list is substituted to keep the adapter and
        // later add calls working.
        exercises = getIntent().getParcelableArrayListExtra(getString(R.string.UserExercises));
        if (exercises == null){
            exercises = new ArrayList<>();
        }

        // Edit mode makes the same addButton.show() call that onActivityResult makes after an
        // exercise is added.
        if (isEdit){
            toolbarText.setText("Edit exercises");
            addButton.show();
        }else{
            toolbarText.setText("Add exercises");
        }

        trainingName = getIntent().getStringExtra(getString(R.string.TrainingName));

        // This activity is passed as the ExerciseClickListener, whose onItemClick and onDeleteAll
        // are implemented below.
        exerciseAdapter = new ExerciseEditAdapter(AddTraining.this,exercises,this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        activityRecycler.setLayoutManager(layoutManager);

        // The same helper is stored on the adapter and attached to the list below, tying the
        // callback built on the adapter to this RecyclerView.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(exerciseAdapter));
        exerciseAdapter.touchHelper = itemTouchHelper;
        activityRecycler.setAdapter(exerciseAdapter);

        // attach the touch helper to the list, detaching it from any previous one
        RecyclerView previousRecycler = itemTouchHelper.mRecyclerView;
        // Work is done only when the helper is not already on this list; a newly built helper has
        // no list yet, so only the attach branch below applies here.
        if (previousRecycler != activityRecycler) {
            // Detach from the old list: drop its decoration and listeners, clear pending recover
            // animations, and reset the selection, pointer, velocity and gesture state.
            if (previousRecycler != null) {
                previousRecycler.removeItemDecoration(itemTouchHelper);
                itemTouchHelper.mRecyclerView.removeOnItemTouchListener(itemTouchHelper.mOnItemTouchListener);
                itemTouchHelper.mRecyclerView.removeOnChildAttachStateChangeListener(itemTouchHelper);
                for (int i = itemTouchHelper.mRecoverAnimations.size() - 1; i >= 0; i--) {
                    ItemTouchHelper.RecoverAnimation recoverAnimation = itemTouchHelper.mRecoverAnimations.get(0);
                    itemTouchHelper.mCallback.clearView(itemTouchHelper.mRecyclerView, recoverAnimation.mViewHolder);
                }
                itemTouchHelper.mRecoverAnimations.clear();
                itemTouchHelper.mSelected = null;
                itemTouchHelper.mActivePointerId = -1;
                itemTouchHelper.releaseVelocityTracker();
                ItemTouchHelper.ItemTouchHelperGestureListener gestureListener = itemTouchHelper.mItemTouchHelperGestureListener;
                if (gestureListener != null) {
                    gestureListener.mShouldReactToLongPress = false;
                    itemTouchHelper.mItemTouchHelperGestureListener = null;
                }
                if (itemTouchHelper.mGestureDetector != null) {
                    itemTouchHelper.mGestureDetector = null;
                }
            }
            // Attach: read the swipe velocity limits and touch slop from the list's resources,
            // register the helper as decoration, touch listener and child-attach listener, and
            // build the gesture detector for long presses.
            itemTouchHelper.mRecyclerView = activityRecycler;
            if (activityRecycler != null) {
                Resources resources = activityRecycler.getResources();
                itemTouchHelper.mSwipeEscapeVelocity = resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.mMaxSwipeVelocity = resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.mSlop = ViewConfiguration.get(itemTouchHelper.mRecyclerView.getContext()).getScaledTouchSlop();
                itemTouchHelper.mRecyclerView.addItemDecoration(itemTouchHelper);
                itemTouchHelper.mRecyclerView.addOnItemTouchListener(itemTouchHelper.mOnItemTouchListener);
                itemTouchHelper.mRecyclerView.addOnChildAttachStateChangeListener(itemTouchHelper);
                itemTouchHelper.mItemTouchHelperGestureListener = itemTouchHelper.new ItemTouchHelperGestureListener();
                itemTouchHelper.mGestureDetector = new GestureDetectorCompat(itemTouchHelper.mRecyclerView.getContext(), itemTouchHelper.mItemTouchHelperGestureListener);
            }
        }
        // Shows the empty-state layout when the starting list is empty.
        updateEmptyView();
        addButton.setOnClickListener(new AddExerciseClickListener(this));
    }
    /**
     * Inserts the training row, then each exercise with its list index and the default status. A
     * returned id of 0 counts as failure: nothing else is written and the screen stays open.
     * Example: with three exercises, positions 0, 1 and 2 are stored under the new id, and the
     * caller gets result code 5001 with a TrainingData whose exerciseCount is 3.
     */
    public void saveNewTraining(String trainingName){
        long typeid = database.insertTraining(trainingName);
        if (typeid != 0){
            for (int i=0;i<exercises.size();i++)
            {
                database.insertExercise(1,exercises.get(i).exerciseId, (int) typeid,exercises.get(i).totalSets,i,AppConstants.DEFAULT_STATUS);
            }
            TrainingData trainingData = new TrainingData();
            trainingData.typeId = (int) typeid;
            trainingData.name = trainingName;
            trainingData.exerciseCount = exercises.size();
            Intent i = new Intent();
            i.putExtra(getString(R.string.TrainingData),trainingData);
            setResult(5001,i);
            finish();
        }
    }
    /**
     * Renames the training, calls deleteTraining for typeId, then inserts every exercise from the
     * list again, so the stored positions follow the list's current order. The caller gets
     * RESULT_DELETE with isAllDelete false plus the updated TrainingData, unlike onDeleteAll,
     * whose result carries isAllDelete true.
     */
    public void updateTraining(String name){
        database.renameTraining(name,typeId);
        database.deleteTraining(typeId);
        for (int i=0;i<exercises.size();i++)
        {
            database.insertExercise(1,exercises.get(i).exerciseId, typeId ,exercises.get(i).totalSets,i,AppConstants.DEFAULT_STATUS);
        }
        TrainingData trainingData = new TrainingData();
        trainingData.typeId = typeId;
        trainingData.name = name;
        trainingData.exerciseCount = exercises.size();
        Intent i = new Intent();
        i.putExtra("isAllDelete",false);
        i.putExtra(getString(R.string.TrainingData),trainingData);
        setResult(AppConstants.RESULT_DELETE,i);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: the returned exercise is appended, the whole list is redrawn through the
        // adapter's observable, and the empty view is hidden. Null data, as when the picker is
        // left with back, changes nothing.
        if (requestCode == 6001 && data != null)
        {
            ExerciseItem exerciseItem = data.getParcelableExtra(getString(R.string.UserExercises));
            addButton.show();
            exercises.add(exerciseItem);
            exerciseAdapter.mObservable.notifyChanged();
            updateEmptyView();
        }
        // Set-count result: position must be a valid index of exercises or set throws. The size is
        // unchanged, so updateEmptyView is not needed.
        if (requestCode == AppConstants.REQUEST_EDIT_EXERCISE && data != null) {
            ExerciseItem exerciseItem = data.getParcelableExtra(getString(R.string.UserExercises));
            int position = data.getIntExtra("position",-1);
            exercises.set(position,exerciseItem);
            exerciseAdapter.mObservable.notifyChanged();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The item's index travels with it so the edited copy can be put back in the same place.
        ExerciseItem exerciseItem = exercises.get(position);
        Intent i = new Intent(AddTraining.this,Activity_totalSet.class);
        i.putExtra(getString(R.string.UserExercises),exerciseItem);
        i.putExtra("position",position);
        startActivityForResult(i,AppConstants.REQUEST_EDIT_EXERCISE);
    }

    @Override
    public void onDeleteAll(boolean isFinish) {
        // Does nothing when isFinish is false; otherwise it deletes the stored training and
        // returns RESULT_DELETE with isAllDelete true.
        if (isFinish){
            database.deleteTraining(typeId);
            Intent i = new Intent();
            i.putExtra("isAllDelete",true);
            setResult(AppConstants.RESULT_DELETE,i);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.addmenu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==R.id.add){

            // Opens the picker for request 6001, which onActivityResult matches by request code
            // rather than by result code.
            Intent i = new Intent(AddTraining.this,AllActivityForTraining.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(i, 6001);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Asks for the training name, prefilled with trainingName when present. Blank or
     * whitespace-only input keeps the dialog open, and the untrimmed text is what gets saved.
     */
    public void showTitleDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        final View view = layoutInflater.inflate(R.layout.dialog_addexrcisetitle,null);
        builder.setView(view);

        final EditText exercisename = view.findViewById(R.id.exercisename);

        if (trainingName != null)
            exercisename.setText(trainingName);

        Button submit = view.findViewById(R.id.submit);
        Button cancel = view.findViewById(R.id.cancel);

        final AlertDialog dialog = builder.create();
        // A transparent window lets the custom layout supply its own background.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!exercisename.getText().toString().trim().isEmpty()){
                    // In edit mode with typeId 0 nothing is saved, yet the dialog is still
                    // dismissed.
                    if (!isEdit)
                    saveNewTraining(exercisename.getText().toString());
                    else if (typeId != 0){
                        updateTraining(exercisename.getText().toString());
                    }
                    dialog.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * A null list is treated the same as an empty one, showing the empty-state layout.
     */
    public final void updateEmptyView() {
        if (exercises != null && exercises.size() > 0)
            noListLayout.setVisibility(View.GONE);
        else
            noListLayout.setVisibility(View.VISIBLE);
    }

}
