/*
 * Carries one exercise row of a day between screens as a Parcelable. The no-argument constructor
 * leaves every field at 0 or null for the caller to fill. The Parcel constructor and writeToParcel
 * must agree on the order id, key, name, description, count, status.
 */
package com.workout.app.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One exercise row of a day: id is the DayWiseActivity row, key the exercise id (0 on a rest day),
 * count the repetitions or seconds, and status 1 once it is done.
 */
public class DayExerciseItem implements Parcelable {
    public int id;
    public int key;
    public String name;
    public String description;
    public int count;
    public int status;

    public DayExerciseItem() {
    }

    /**
     * Swapping two int reads still parses, only into the wrong fields, so an order mismatch shows
     * up as wrong counts or statuses rather than as an error.
     */
    public DayExerciseItem(Parcel in) {
        id = in.readInt();
        key = in.readInt();
        name = in.readString();
        description = in.readString();
        count = in.readInt();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(key);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(count);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DayExerciseItem> CREATOR = new Creator<DayExerciseItem>() {
        @Override
        public DayExerciseItem createFromParcel(Parcel in) {
            return new DayExerciseItem(in);
        }

        @Override
        public DayExerciseItem[] newArray(int size) {
            return new DayExerciseItem[size];
        }
    };
}
