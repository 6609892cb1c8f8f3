/*
 * Stores all workout data in one SQLite file: a catalogue of exercises, one row per exercise per
 * day of a plan or custom training, and the training names. The seeding and editing screens write
 * the rows. They are read back as lists for the day grid, the day page, the exercise picker and
 * the training list. Each row's finishactivity flag goes from 0 to 1 as the exercise is done, and
 * back to 0 on a reset.
 */
package app.ui.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ui.common.AppConstants;

import com.workout.app.core.model.ActivityItem;
import com.workout.app.core.model.DayExerciseItem;
import com.workout.app.core.model.DayItem;
import com.workout.app.core.model.ExerciseItem;
import com.workout.app.core.model.TrainingData;

import java.util.ArrayList;

/**
 * The exercise catalogue (ActivityInformation), the exercises of every day of every plan and
 * custom training (DayWiseActivity, keyed by dayid and typeid), and the names of the plan levels
 * and custom trainings (Training, keyed by typeid).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // Version 1; raising it would call onUpgrade, which changes nothing.
        super(context, "workout.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table ActivityInformation (exerciseid integer primary key, name text, description text, count integer, image text, video text)");
        // finishactivity holds 0 for not done and 1 for done; exerciseorder sets the order of rows
        // inside one day.
        db.execSQL("create table DayWiseActivity (id integer primary key autoincrement, dayid integer, exerciseid integer, typeid integer, count integer, exerciseorder integer, finishactivity integer)");
        // AUTOINCREMENT hands a new training an id above every id used before, so it never takes
        // the plan's type id.
        db.execSQL("create table Training (typeid integer primary key autoincrement, name text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /**
     * The number of rows of the named table, so 0 until it is seeded.
     */
    public int getRowCount(String table) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table);
    }

    public void insertExercise(int id, String name, String description, int count, String image, String video) {
        ContentValues values = new ContentValues();
        values.put("exerciseid", id);
        values.put("name", name);
        values.put("description", description);
        values.put("count", count);
        values.put("image", image);
        values.put("video", video);
        // exerciseid is the primary key, so inserting an id again fails and insert returns -1
        // instead of adding a row.
        getWritableDatabase().insert("ActivityInformation", null, values);
    }

    /**
     * One exercise of a day. An exercise id of 0 marks a rest day.
     */
    public void insertExercise(int day, int exerciseId, int typeId, int count, int order, int status) {
        ContentValues values = new ContentValues();
        values.put("dayid", day);
        values.put("exerciseid", exerciseId);
        values.put("typeid", typeId);
        values.put("count", count);
        values.put("exerciseorder", order);
        values.put("finishactivity", status);
        getWritableDatabase().insert("DayWiseActivity", null, values);
    }

    public void insertExerciseLevel(int day, int exerciseId, int typeId, int count, int order, int status) {
        // Same as the six-argument insertExercise.
        insertExercise(day, exerciseId, typeId, count, order, status);
    }

    public void insertLevel(int typeId, String name) {
        ContentValues values = new ContentValues();
        values.put("typeid", typeId);
        values.put("name", name);
        // With CONFLICT_REPLACE, inserting a type id that already exists replaces its name, so
        // seeding twice leaves one row.
        getWritableDatabase().insertWithOnConflict("Training", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public ArrayList<Integer> getProgress(int typeId) {
        // Same as getDayStats.
        return getDayStats(typeId);
    }

    /**
     * [0] the days left and [1] the percent of days done. A day is done when none of its rows is
     * unfinished.
     */
    public ArrayList<Integer> getDayStats(int typeId) {
        // The inner query gives one row per day holding the smallest status of its rows. With
        // statuses 0 and 1, that minimum is 1 only when every row of the day is done. Summing
        // these counts the done days, and ifnull turns the NULL sum of a type with no rows into 0.
        Cursor cursor = getReadableDatabase().rawQuery("select count(*), ifnull(sum(done), 0) from (select min(finishactivity) done from DayWiseActivity where typeid = ? group by dayid)",
                new String[]{String.valueOf(typeId)});
        cursor.moveToFirst();
        int days = cursor.getInt(0);
        int done = cursor.getInt(1);
        cursor.close();
        ArrayList<Integer> stats = new ArrayList<>();
        // Example: 30 days with 12 done gives 18 left and 12 * 100 / 30 = 40 percent. The division
        // is integer, so 1 of 30 gives 3.
        stats.add(days - done);
        // A type with no rows gives 0 percent instead of dividing by zero.
        stats.add(days == 0 ? 0 : done * 100 / days);
        return stats;
    }

    public ArrayList<DayItem> getDayItems(int typeId) {
        ArrayList<DayItem> days = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("select dayid, min(finishactivity), max(exerciseid) from DayWiseActivity where typeid = ? group by dayid order by dayid",
                new String[]{String.valueOf(typeId)});
        while (cursor.moveToNext()) {
            // Status 0 when any row is unfinished. Otherwise it is 3 when the largest exercise id
            // is 0, as on a rest day, and 2 for a finished exercise day.
            int status = cursor.getInt(1) == 0 ? 0 : (cursor.getInt(2) == 0 ? 3 : 2);
            days.add(new DayItem(cursor.getInt(0), status));
        }
        cursor.close();
        return days;
    }

    /**
     * The exercises of one day in their order. A rest day gives its single row with key 0 and no
     * name.
     */
    public ArrayList<DayExerciseItem> getDayExercises(int day, int typeId) {
        ArrayList<DayExerciseItem> exercises = new ArrayList<>();
        // The left join is what keeps that rest row. An inner join would drop it, since id 0 has
        // no catalogue entry; its name and description come back null.
        Cursor cursor = getReadableDatabase().rawQuery("select d.id, d.exerciseid, a.name, a.description, d.count, d.finishactivity from DayWiseActivity d left join ActivityInformation a on a.exerciseid = d.exerciseid where d.dayid = ? and d.typeid = ? order by d.exerciseorder",
                new String[]{String.valueOf(day), String.valueOf(typeId)});
        while (cursor.moveToNext()) {
            DayExerciseItem item = new DayExerciseItem();
            // id is the DayWiseActivity row id that markExerciseDone takes; key is the catalogue
            // exercise id.
            item.id = cursor.getInt(0);
            item.key = cursor.getInt(1);
            item.name = cursor.getString(2);
            item.description = cursor.getString(3);
            item.count = cursor.getInt(4);
            item.status = cursor.getInt(5);
            exercises.add(item);
        }
        cursor.close();
        return exercises;
    }

    /**
     * Clears the done flag of every row of the type, so all days of that plan or training start
     * over, not one day.
     */
    public void resetDay(int typeId) {
        ContentValues values = new ContentValues();
        values.put("finishactivity", AppConstants.DEFAULT_STATUS);
        getWritableDatabase().update("DayWiseActivity", values, "typeid = ?", new String[]{String.valueOf(typeId)});
    }

    /**
     * Marks one row by its own id, not by the exercise id, so the same exercise on other days is
     * left as it was.
     */
    public void markExerciseDone(int id) {
        ContentValues values = new ContentValues();
        values.put("finishactivity", 1);
        getWritableDatabase().update("DayWiseActivity", values, "id = ?", new String[]{String.valueOf(id)});
    }

    public ArrayList<ActivityItem> getExerciseInfoList() {
        ArrayList<ActivityItem> items = new ArrayList<>();
        // Only id, name and description are read, in id order.
        Cursor cursor = getReadableDatabase().rawQuery("select exerciseid, name, description from ActivityInformation order by exerciseid", null);
        while (cursor.moveToNext()) {
            items.add(new ActivityItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return items;
    }

    /**
     * The catalogue for the training picker. A picked exercise starts at its stored count, and at
     * least at one set, the lowest count the set screen allows.
     */
    public ArrayList<ExerciseItem> getAllExercises() {
        ArrayList<ExerciseItem> items = new ArrayList<>();
        // max with two arguments is SQLite's scalar maximum: a stored count of 0 gives 1, and a
        // count of 12 stays 12.
        Cursor cursor = getReadableDatabase().rawQuery("select exerciseid, name, max(count, 1) from ActivityInformation order by exerciseid", null);
        while (cursor.moveToNext()) {
            ExerciseItem item = new ExerciseItem();
            item.exerciseId = cursor.getInt(0);
            item.name = cursor.getString(1);
            item.totalSets = cursor.getInt(2);
            items.add(item);
        }
        cursor.close();
        return items;
    }

    /**
     * The custom trainings that have exercises, oldest first. The plan level is not one of them.
     */
    public ArrayList<TrainingData> getTrainings() {
        ArrayList<TrainingData> trainings = new ArrayList<>();
        // The inner join drops trainings without rows, such as one emptied by deleteTraining, and
        // the where clause drops the plan's type id. count(d.id) is the number of exercise rows.
        Cursor cursor = getReadableDatabase().rawQuery("select t.typeid, t.name, count(d.id) from Training t join DayWiseActivity d on d.typeid = t.typeid where t.typeid != ? group by t.typeid order by t.typeid",
                new String[]{String.valueOf(AppConstants.difficultyLevel)});
        while (cursor.moveToNext()) {
            TrainingData training = new TrainingData();
            training.typeId = cursor.getInt(0);
            training.name = cursor.getString(1);
            training.exerciseCount = cursor.getInt(2);
            trainings.add(training);
        }
        cursor.close();
        return trainings;
    }

    public long insertTraining(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // Returns the new typeid, or -1 when the insert fails.
        return getWritableDatabase().insert("Training", null, values);
    }

    public void renameTraining(String name, int typeId) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // Changes only the name; the exercise rows keep their type id.
        getWritableDatabase().update("Training", values, "typeid = ?", new String[]{String.valueOf(typeId)});
    }

    /**
     * Removes the training's exercises. Its name stays, so an edit can write the exercises again
     * under the same type id; without exercises it is no longer listed.
     */
    public void deleteTraining(int typeId) {
        getWritableDatabase().delete("DayWiseActivity", "typeid = ?", new String[]{String.valueOf(typeId)});
    }
}
