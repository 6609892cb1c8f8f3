/*
 * Runs the splash screen's three seeding steps on a worker thread, then goes back to the main
 * thread for the consent and ad steps.
 */
package com.lannera.workout.weightlose.tasks;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.lannera.workout.weightlose.activities.Splash_activity;

/**
 * First run only: seeds the exercise catalogue, the 30-day plan and its level off the main thread,
 * in one transaction, then carries on as a later start does.
 */
public class InsertExercisesTask extends AsyncTask<Void, Void, Void> {
    public Splash_activity activity;

    public InsertExercisesTask(Splash_activity activity_) {
        activity = activity_;
    }

    @Override
    public Void doInBackground(Void... voids) {
        SQLiteDatabase database = activity.db.getWritableDatabase();
        // All inserts share one transaction. If any step throws, endTransaction rolls everything
        // back, so no half-seeded database is left.
        database.beginTransaction();
        try {
            activity.insertExercises();
            activity.insertExerciseLevels();
            activity.insertDefaultLevel();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // onPostExecute runs on the main thread; loadAds runs only when canStart is set.
        activity.applyConsentStatus();
        if (activity.canStart) {
            activity.loadAds();
        }
    }
}
