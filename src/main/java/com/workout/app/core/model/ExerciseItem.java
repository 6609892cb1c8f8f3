/*
 * Holds one exercise of a custom training while it is built and passed between screens. The copy
 * constructor lets a list be edited without touching the items it came from. The Parcel
 * constructor reads exerciseId, name and totalSets in writeToParcel's order.
 */
package com.workout.app.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An exercise picked for a custom training, with the number of sets chosen for it.
 */
public class ExerciseItem implements Parcelable {
    public int exerciseId;
    public String name;
    public int totalSets;

    public ExerciseItem() {
    }

    /**
     * Copies field by field; name is shared, which does no harm because Strings are immutable.
     */
    public ExerciseItem(ExerciseItem other) {
        exerciseId = other.exerciseId;
        name = other.name;
        totalSets = other.totalSets;
    }

    public ExerciseItem(Parcel in) {
        exerciseId = in.readInt();
        name = in.readString();
        totalSets = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(exerciseId);
        dest.writeString(name);
        dest.writeInt(totalSets);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExerciseItem> CREATOR = new Creator<ExerciseItem>() {
        @Override
        public ExerciseItem createFromParcel(Parcel in) {
            return new ExerciseItem(in);
        }

        @Override
        public ExerciseItem[] newArray(int size) {
            return new ExerciseItem[size];
        }
    };
}
